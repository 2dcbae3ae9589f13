/*
 * Holds one flag; having no annotation, Gson binds it by its field name.
 */
package app.bean;

public class FlagInfo {
    public boolean enabled;
}
