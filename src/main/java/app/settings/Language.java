/*
 * Lists the languages offered in the language settings list. Each entry pairs a language code and
 * a country code with a flag drawable and a name string resource. Enum constants are process-wide
 * singletons, so the mutable selected flag is shared by every list that holds them.
 */
package app.settings;

import com.zenlavo.bradera.camscanner.R;

public enum Language {
   English("en", "US", R.drawable.ic_flag_english, R.string.language_en),
   Bengali("bn", "BD", R.drawable.ic_flag_bengali, R.string.language_bn),
   Russian("ru", "RU", R.drawable.ic_flag_russian, R.string.language_ru),
   Arabic("ar", "SA", R.drawable.ic_flag_arabic, R.string.language_ar),
   Spanish("es", "ES", R.drawable.ic_flag_spanish, R.string.language_es),
   French("fr", "FR", R.drawable.ic_flag_french, R.string.language_fr),
   Hindi("hi", "IN", R.drawable.ic_flag_hindi, R.string.language_hi),
   Japanese("ja", "JP", R.drawable.ic_flag_japan, R.string.language_ja),
   Korean("ko", "KR", R.drawable.ic_flag_korean, R.string.language_ko),
   Malay("ms", "MY", R.drawable.ic_flag_malay, R.string.language_ms),
   Thai("th", "TH", R.drawable.ic_flag_thai, R.string.language_th),
   Vietnamese("vi", "VN", R.drawable.ic_flag_vietnam, R.string.language_vi),
   Portugal("pt", "PT", R.drawable.ic_flag_portugal, R.string.language_pt),
   Chinese("zh", "CN", R.drawable.ic_flag_china, R.string.language_zh);

   public final String code;
   public final String country;
   public final int flagResId;
   public final int nameResId;
   /**
    * This flag starts false for every entry. Because it sits on a shared constant, setting it
    * through one list changes it for all references.
    */
   public boolean selected;

   Language(String code, String country, int flagResId, int nameResId) {
      this.code = code;
      this.country = country;
      this.selected = false;
      this.flagResId = flagResId;
      this.nameResId = nameResId;
   }
}
