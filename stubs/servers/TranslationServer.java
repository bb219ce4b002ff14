// Stand-in for the translation service that the own key is sent to (CloudTranslation.service): no
// served package translates, so this loopback server looks each word up in a small English word
// list of German, French and Spanish and keeps the words it has not got. It refuses requests
// without a key.
package servers;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * {@code POST /v1/translate} with {@code {"text","target",...}} and {@code Authorization: Bearer
 * <key>} answers {@code {"text"}}, the text word by word in the target language; 401 without a key.
 */
public final class TranslationServer extends LoopbackServer {
    /** English words with their German, French and Spanish words. */
    private static final Map<String, String[]> WORDS = Map.of(
            "the", new String[]{"die", "le", "el"},
            "paper", new String[]{"Papier", "article", "art\u00edculo"},
            "results", new String[]{"Ergebnisse", "r\u00e9sultats", "resultados"},
            "method", new String[]{"Methode", "m\u00e9thode", "m\u00e9todo"},
            "data", new String[]{"Daten", "donn\u00e9es", "datos"},
            "and", new String[]{"und", "et", "y"},
            "of", new String[]{"von", "de", "de"},
            "is", new String[]{"ist", "est", "es"},
            "theory", new String[]{"Theorie", "th\u00e9orie", "teor\u00eda"});
    private static final Pattern WORD = Pattern.compile("\\p{L}+");

    private volatile int translated;

    /** How many texts it has translated. */
    public int translated() {
        return translated;
    }

    @Override
    protected void handle(HttpExchange ex) throws IOException {
        if (!ex.getRequestMethod().equals("POST") || !ex.getRequestURI().getPath().equals("/v1/translate")) {
            StubHttp.sendText(ex, 404, "not found");
            return;
        }
        String body = StubHttp.readBody(ex);
        if (StubHttp.bearer(ex) == null) {
            StubHttp.sendJson(ex, 401, "{\"error\":\"no key\"}");
            return;
        }
        String text = StubHttp.jsonField(body, "text");
        String target = StubHttp.jsonField(body, "target");
        int column = target == null ? -1 : "de fr es".indexOf(Locale.forLanguageTag(target).getLanguage());
        if (text == null || column < 0 || column % 3 != 0) {
            StubHttp.sendJson(ex, 400, "{\"error\":\"unsupported\"}");
            return;
        }
        Matcher m = WORD.matcher(text);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            String[] words = WORDS.get(m.group().toLowerCase(Locale.ROOT));
            m.appendReplacement(out, Matcher.quoteReplacement(words == null ? m.group() : words[column / 3]));
        }
        m.appendTail(out);
        translated++;
        StubHttp.sendJson(ex, 200, "{\"text\":" + StubHttp.json(out.toString()) + "}");
    }

    /** Runs the server: {@code [port]}, 8789 by default. */
    public static void main(String[] args) throws Exception {
        TranslationServer s = new TranslationServer();
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8789);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println(s.url());
        Thread.currentThread().join();
    }
}
