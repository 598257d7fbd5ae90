package settings;

/** Host of the language list (SettingLanguageActivity); LanguageAdapter keeps it and hands clicks to it. */
public interface OnLanguageSelectedListener {
}
