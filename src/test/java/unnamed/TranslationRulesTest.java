package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * How a paper's language can be translated: never into its own language (regional variants
 * included, other scripts not); on the device only when its model handles the target, the engine
 * is on-device and the preflight passed; otherwise by the system when it has or can get the pack,
 * or may have it for a language the model lacks.
 */
public class TranslationRulesTest {

    @Test
    public void availabilityFollowsLanguageEngineAndPack() {
        TranslationEngine device = TranslationEngine.ON_DEVICE;
        TranslationEngine system = TranslationEngine.SYSTEM;
        assertEquals(TranslationAvailability.UNAVAILABLE, resolve(device, LanguagePackState.INSTALLED, true, "pt-PT", "pt-BR"));
        assertEquals(TranslationAvailability.ON_DEVICE, resolve(device, LanguagePackState.UNSUPPORTED, true, "zh-Hant", "zh-Hans"));
        assertEquals(TranslationAvailability.ON_DEVICE, resolve(device, LanguagePackState.UNKNOWN, true, "no", "en"));
        assertEquals(TranslationAvailability.SYSTEM, resolve(device, LanguagePackState.SUPPORTED, false, "de", "en"));
        assertEquals(TranslationAvailability.UNAVAILABLE, resolve(system, LanguagePackState.UNKNOWN, true, "de", "en"));
        assertEquals(TranslationAvailability.SYSTEM, resolve(device, LanguagePackState.UNKNOWN, true, "sw", "en"));
        assertEquals(TranslationAvailability.UNAVAILABLE, resolve(system, LanguagePackState.UNSUPPORTED, true, "sw", "en"));
    }

    private static TranslationAvailability resolve(TranslationEngine engine, LanguagePackState pack, boolean preflight,
            String target, String source) {
        return ReadingModeExporter.resolveAvailability(engine, pack, preflight, target, source);
    }
}
