/*
 * Makes sure every generated data-binding class can inflate its layout under the app theme and
 * give back a root view. The class names come from the source files in the databinding folder, so
 * a new binding is checked without being listed here. Most bindings use the one-argument inflate;
 * the ones that lack it are given a throwaway FrameLayout as their parent.
 */
package com.garsario.mafiaonline;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.File;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Every data-binding class inflates its layout and finds each view it binds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutBindingTest {
    @Test
    public void everyBindingBindsItsLayout() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The path is resolved against the working directory, so the folder is only found when the
        // tests run from the module folder; anywhere else listFiles gives null and the next check
        // fails.
        File[] sources = new File("src/main/java/com/garsario/mafiaonline/databinding").listFiles();
        // The floor of 150 fails a folder that lists far fewer sources than expected, not just an
        // empty one.
        assertTrue(sources != null && sources.length > 150);
        for (File source : sources) {
            Class<?> binding = Class.forName("com.garsario.mafiaonline.databinding." + source.getName().replace(".java", ""));
            Object bound;
            try {
                Method inflate = binding.getMethod("inflate", LayoutInflater.class);
                bound = inflate.invoke(null, inflater);
            } catch (NoSuchMethodException merge) {
                // A binding without the one-argument inflate only has the form that takes a
                // parent, so a new FrameLayout is passed as that parent.
                bound = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, new FrameLayout(context));
            }
            // The binding's class name is the failure message, so a failing layout is named in the
            // report.
            assertNotNull(binding.getSimpleName(), binding.getMethod("getRoot").invoke(bound));
        }
    }
}
