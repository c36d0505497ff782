/*
 * Holds translations read by Gson. available_langs maps a game language key to a language key, and
 * translation maps each text key to its texts per language key. getLangKey resolves the language
 * first, then getTrans or getTransOrDefault looks up the text and falls back to en.
 */
package bft.chaostricksmod.ClientSide.EventsRunner.Data;

import bft.chaostricksmod.ServerSide.Utility.SharedUtility;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class TransStruct {
    @SerializedName("available_langs")
    private Map<String, String> availableLangs;

    @SerializedName("translation")
    private Map<String, Map<String, String>> translation;

    public static final String defaultLangKey = "en";

    @SuppressWarnings("unused")     // It's used by gson
    public TransStruct() {}

    public TransStruct(Map<String, String> availableLangs, Map<String, Map<String, String>> translation) {
        this.availableLangs = availableLangs;
        this.translation = translation;
    }

    /**
     * Returns marker strings instead of throwing: null_error without a table, empty_error for an
     * unknown key, and not_found when neither language has the text. It returns unexpected_error
     * if the lookup throws, for example when a key maps to a null inner map.
     */
    public String getTrans(String key, String gameLangKey) {
        try {
            String langKey = getLangKey(gameLangKey);
            if (translation == null)
                return "null_error";

            if (!translation.containsKey(key))
                return "empty_error";

            var textRecords = translation.get(key);
            return getTranslatedText(textRecords, langKey);
        } catch (Exception ex) {
            SharedUtility.logger.error("ChaosTricksClient unexpected trans key {}, lang {}, ex: {}", key, gameLangKey, ex);
            return "unexpected_error";
        }
    }

    /**
     * For example, langKey ru with texts {en: Hi} returns Hi, while langKey en with no en entry
     * returns not_found without a second lookup.
     */
    private String getTranslatedText(Map<String, String> texts, String langKey) {
        String text = texts.getOrDefault(langKey, null);

        if (text != null)
            return text;
        else if (langKey.equals(defaultLangKey))
            return "not_found";
        else return texts.getOrDefault(defaultLangKey, "not_found");
    }

    /**
     * Same lookups as getTrans, but every failure, including a thrown exception, yields defaultVal
     * instead of a marker string.
     */
    public String getTransOrDefault(String key, String gameLangKey, String defaultVal) {
        try {
            if (translation == null)
                return defaultVal;

            if (!translation.containsKey(key))
                return defaultVal;

            String langKey = getLangKey(gameLangKey);

            var textRecords = translation.get(key);
            return getTranslatedTextOrDefault(textRecords, langKey, defaultVal);
        } catch (Exception ex) {
            SharedUtility.logger.error("ChaosTricksClient unexpected trans key {}, lang {}, ex: {}", key, gameLangKey, ex);
            return defaultVal;
        }
    }

    private String getTranslatedTextOrDefault(Map<String, String> texts, String langKey, String defaultVal) {
        String text = texts.getOrDefault(langKey, null);

        if (text != null)
            return text;
        else if (langKey.equals(defaultLangKey))
            return defaultVal;
        else return texts.getOrDefault(defaultLangKey, defaultVal);
    }

    /**
     * A null game key, a missing map or a key absent from available_langs all resolve to en. For
     * example, with {ru_ru: ru}, ru_ru gives ru and de_de gives en.
     */
    public String getLangKey(String gameLangKey) {
        if (availableLangs == null || gameLangKey == null)
            return defaultLangKey;
        else return availableLangs.getOrDefault(gameLangKey, defaultLangKey);
    }
}
