/*
 * Annotation listing Glide module and extension class names as strings; CLASS retention records it
 * in the class file but keeps it out of runtime reflection.
 */
package glidemodule;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface GlideModuleInfo {
    String[] extensions() default {};

    String[] modules() default {};
}
