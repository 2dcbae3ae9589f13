/*
 * Empty marker class whose annotation names Glide's OkHttp3 integration module by its class name.
 */
package glidemodule;

@GlideModuleInfo(
   modules = {"com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule"}
)
public class GlideModuleRegistry {
}
