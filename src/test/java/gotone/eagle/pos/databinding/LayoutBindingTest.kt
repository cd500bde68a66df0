/*
 * layouts() turns each R.layout field name into a Binding class name and keeps only the names
 * whose class exists, so each kept layout becomes one run. Each run calls the class's static
 * inflate(LayoutInflater) with an AppTheme-wrapped context. It then checks the root and every
 * public instance field that is a View or a nested ViewBinding.
 */
package gotone.eagle.pos.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import gotone.eagle.pos.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier

/** Each app layout inflates through its Binding class with every view the Binding declares. */
@RunWith(ParameterizedRobolectricTestRunner::class)
class LayoutBindingTest(private val layout: String, private val binding: Class<*>) {

    companion object {
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun layouts(): List<Array<Any>> = R.layout::class.java.fields.mapNotNull { field ->
            val name = field.name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"
            // For example, activity_main becomes ActivityMainBinding. The class is loaded without
            // being initialized, and a layout with no such class is dropped by getOrNull.
            runCatching { Class.forName("gotone.eagle.pos.databinding.$name", false, LayoutBindingTest::class.java.classLoader) }.getOrNull()
                ?.let { arrayOf<Any>(field.name, it) }
        }
    }

    @Test
    fun inflatesWithAllItsViews() {
        // The AppTheme wrapper lets the layouts resolve theme attributes while inflating.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflate = binding.getMethod("inflate", LayoutInflater::class.java)
        val bound = inflate.invoke(null, LayoutInflater.from(context)) as ViewBinding
        assertNotNull(bound.root)
        // The field's name goes into the failure message, so a null view names both the layout and
        // the field.
        binding.fields.filter { Modifier.isPublic(it.modifiers) && !Modifier.isStatic(it.modifiers) }
            .filter { View::class.java.isAssignableFrom(it.type) || ViewBinding::class.java.isAssignableFrom(it.type) }
            .forEach { assertNotNull("$layout: ${it.name}", it.get(bound)) }
    }
}
