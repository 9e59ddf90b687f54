// Stand-in for RongCloud IMLib (not served; needs an IM server): core listener types.
package io.rong.imlib;

import android.net.Uri;

public interface IRongCoreListener {

    abstract class UploadImageStatusListener {
        public abstract void success(Uri remoteUri);
    }
}
