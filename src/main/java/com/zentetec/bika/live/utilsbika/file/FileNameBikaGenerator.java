/*
 * Builds cache file names from URLs: if the last dot lies past index 18, the name is the URL tail
 * from 18 characters before that dot; otherwise it is the URL's MD5 plus a short extension if
 * there is one.
 */
package com.zentetec.bika.live.utilsbika.file;

import android.text.TextUtils;

import com.danikula.videocache.ProxyCacheUtils;
import com.danikula.videocache.file.FileNameGenerator;

public class FileNameBikaGenerator implements FileNameGenerator {

        @Override
    public String generate(String url) {
        String extension = getExtension(url);
        int index = url.lastIndexOf('.');
        // E.g. a last dot at index 40 returns url.substring(22): 18 characters, then the dot and
        // the suffix.
        if(url.length() > 18 && index > 18){
            url = url.substring(index - 18);
            return  url;
        }else {
            String name = ProxyCacheUtils.computeMD5(url);
            return !TextUtils.isEmpty(extension) ? name + "." + extension : name;
        }

    }

    public final String getExtension(String url) {
        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');
        // The extension must come after the last slash and be at most 4 characters, since dotIndex
        // + 6 > length.
        return dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + 4 > url.length() ?
                url.substring(dotIndex + 1, url.length()) : "";
    }
}
