/*
 * Inflates each layout field in R.layout whose name has at most two characters, using a themed
 * context and a detached FrameLayout parent. Layouts whose root tag starts with "layout/" are
 * inflated a second time through DataBindingUtil, and every non-static View field of the binding
 * must be non-null. Failures are gathered rather than thrown, so one run reports every broken
 * layout at once, and the run must find more than fifty binding layouts.
 */
package com.zentetec.bika.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/** Every layout of the app inflates, and each data-binding layout gives its binding class with every bound view found. */
public class LayoutsTest extends BikaTestBase {

    @Test
    public void everyLayoutInflatesWithItsBoundViews() throws Exception {
        ContextThemeWrapper themed = new ContextThemeWrapper(app, R.style.a31);
        LayoutInflater inflater = LayoutInflater.from(themed);
        ViewGroup parent = new FrameLayout(themed);
        List<String> failures = new ArrayList<>();
        int bound = 0;
        // getFields returns the public static fields of R.layout, and f.getInt(null) reads each
        // one's int id.
        for (Field f : R.layout.class.getFields()) {
            // the app's own layouts: short names
            if (f.getName().length() > 2) continue;
            int id = f.getInt(null);
            try {
                // A plain inflate comes first, and only its root tag is used. String.valueOf turns
                // a null tag into "null", so layouts without a tag fail the prefix check and are
                // skipped.
                String tag = String.valueOf(inflater.inflate(id, parent, false).getTag());
                if (!tag.startsWith("layout/")) continue;
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, parent, false);
                assertNotNull("no binding for " + f.getName(), binding);
                bound++;
                // The View fields are declared on the generated binding class, which is the
                // superclass of the implementation class that DataBindingUtil returns.
                for (Field v : binding.getClass().getSuperclass().getDeclaredFields()) {
                    if (View.class.isAssignableFrom(v.getType()) && !Modifier.isStatic(v.getModifiers())) {
                        assertNotNull(f.getName() + "." + v.getName(), v.get(binding));
                    }
                }
            } catch (Throwable e) {
                failures.add(f.getName() + ": " + e);
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
        assertEquals(true, bound > 50);
    }
}
