/*
 * Looks up the PackageInfo of the WebView provider the system is using. On API 26 and above it
 * uses the public WebView call. On API 21 to 25 it first reflects on WebViewFactory for the
 * already-loaded package. If that gives nothing, it reflects for the provider's package name and
 * queries PackageManager. Below API 21, or when the fallback throws one of the caught reflection
 * exceptions, the result is null.
 */
package im.zego.zegodocs.layout

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.webkit.WebView
import java.lang.reflect.InvocationTargetException

class WebViewPackageHelper {

    companion object {

        fun getCurrentWebViewPackageInfo(context: Context): PackageInfo? {

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    return WebView.getCurrentWebViewPackage()
                }

                // Reflection exceptions from the fallback's package-name lookup reach this point
                // and end in null.
                try {
                    val info = getLoadedWebViewPackageInfo()
                    if(info != null)
                        return info
                    return getWebViewPackageInfoFallback(context)
                } catch (e: ClassNotFoundException) {

                } catch (e: IllegalAccessException) {

                } catch (e: InvocationTargetException) {

                } catch (e: NoSuchMethodException) {

                }

                return null
            }
            return null
        }

        @SuppressLint("PrivateApi")
        private fun getLoadedWebViewPackageInfo(): PackageInfo?  {
            // Any failure gives null, including a null result, because the cast to PackageInfo
            // then throws.
            return try {
                val webViewFactoryClass = Class.forName("android.webkit.WebViewFactory")
                val getLoadedPackageInfo = webViewFactoryClass.getMethod("getLoadedPackageInfo")
                getLoadedPackageInfo.invoke(null) as PackageInfo
            } catch (e: Exception) {
                null
            }
        }

        @SuppressLint("PrivateApi")
        private fun getWebViewPackageInfoFallback(context: Context): PackageInfo? {
            // Through API 23 the name comes from WebViewFactory, later from WebViewUpdateService;
            // exceptions here are left for the caller to catch.
            val systemWebViewPackageName =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M)
                    (Class.forName("android.webkit.WebViewFactory").getMethod("getWebViewPackageName").invoke(null)) as String
                else
                    (Class.forName("android.webkit.WebViewUpdateService").getMethod("getCurrentWebViewPackageName").invoke(null)) as String

            val pm = context.packageManager
            var webviewPackageInfo: PackageInfo? = null
            // A provider name with no installed package leaves the result null.
            try {
                webviewPackageInfo = pm.getPackageInfo(systemWebViewPackageName, 0)
            } catch (notFound: PackageManager.NameNotFoundException) {

            }

            return webviewPackageInfo
        }
    }
}
