/*
 * A lazily created singleton whose getInstance is synchronized, so all threads share one instance.
 * Its default font name is read from Fonts once, at construction.
 */
package app.text.engine.core.font;

/**
 * 字体设置
 */
public final class Settings {

    private static Settings instance;
    /**
     * 默认字体名称，取平台默认字体族
     */
    private final String defaultFontName = Fonts.getDefault().getFamilyName();

    private Settings() {
    }

    public static synchronized Settings getInstance() {
        if (instance == null) {
            instance = new Settings();
        }
        return instance;
    }

    public String getDefaultFontName() {
        return defaultFontName;
    }
}
