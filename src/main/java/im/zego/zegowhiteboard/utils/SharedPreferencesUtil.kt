/*
 * Keeps the asset paths of a custom regular font and a custom bold font in one private preferences
 * file. setApplicationContext must be called first; until then the getters return an empty string
 * and the setter writes nothing.
 */
package im.zego.zegowhiteboard.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

class SharedPreferencesUtil {
    companion object {
        /**
         * Held statically for the process, so it should be the application context.
         */
        @SuppressLint("StaticFieldLeak")
        private var context: Context? = null

        private val env = "ENV_SETTING"

        /**
         * Returns null while no context has been set.
         */
        private fun getSharedPreferences(spFileName: String): SharedPreferences? =
            context?.getSharedPreferences(spFileName, Context.MODE_PRIVATE)

        fun setApplicationContext(applicationContext: Context) {
            context = applicationContext
        }

        @JvmStatic
        fun getCustomRegularFontFromAsset(): String =
            getSharedPreferences(env)?.getString("regularAssetPath", "") ?: ""

        @JvmStatic
        fun getCustomBoldFontFromAsset(): String =
            getSharedPreferences(env)?.getString("boldAssetPath", "") ?: ""

        @JvmStatic
        fun setCustomFontFromAsset(regularAssetPath: String, boldAssetPath: String) {
            // Each path is saved by its own edit, and both edits apply asynchronously.
            val sharedPreferences = getSharedPreferences(env)
            sharedPreferences?.edit()
                ?.putString("regularAssetPath", regularAssetPath)
                ?.apply()
            sharedPreferences?.edit()
                ?.putString("boldAssetPath", boldAssetPath)
                ?.apply()
        }
    }
}
