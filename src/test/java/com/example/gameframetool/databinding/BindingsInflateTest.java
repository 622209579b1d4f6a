/*
 * Finds every top-level class in this package whose name ends in Binding on the compiled test
 * classpath and calls its static inflate(LayoutInflater) with the inflater of a Robolectric
 * AppCompatActivity. Each failure's root cause is collected rather than stopping at the first one,
 * and the test then requires more than 100 such classes and no failures.
 */
package com.example.gameframetool.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/** Every binding class that compiles inflates its own layout and finds every view it binds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the app's App waits on SDK stand-ins; views read only App.context
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // Set before create() so that the activity, and every layout inflated later through its
        // inflater, resolves theme attributes from AppTheme.
        controller.get().setTheme(R.style.AppTheme);
        LayoutInflater inflater = controller.create().get().getLayoutInflater();
        try {
            // Fills the public static App.context by reflection so that views reading it see the
            // test application. The step is skipped when App is absent, but any other reflection
            // error fails the test.
            Class.forName("com.example.gameframetool.App").getField("context").set(null, controller.get().getApplication());
        } catch (ClassNotFoundException notYetCompiled) {
        }
        String pkg = getClass().getPackage().getName();
        Set<String> names = new TreeSet<>();
        for (URL url : Collections.list(getClass().getClassLoader().getResources(pkg.replace('.', '/')))) {
            // Nested classes (names with $) are left out. For example, FooBinding.class is kept
            // and becomes FooBinding once the .class suffix is cut off.
            String[] files = new File(url.toURI()).list((d, n) -> n.endsWith("Binding.class") && !n.contains("$"));
            for (String f : files) names.add(f.substring(0, f.length() - ".class".length()));
        }
        List<String> failures = new ArrayList<>();
        // The TreeSet drops names found under more than one classpath root and keeps them in
        // sorted order, so the failure report is alphabetical.
        for (String name : names) {
            try {
                ViewBinding binding = (ViewBinding) Class.forName(pkg + "." + name)
                        .getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                if (binding.getRoot() == null) failures.add(name + ": no root");
            } catch (InvocationTargetException e) {
                // Walks down to the innermost cause so the report names the underlying error
                // rather than the reflection wrapper.
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                failures.add(name + ": " + cause);
            }
        }
        assertTrue("no binding classes found", names.size() > 100);
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
