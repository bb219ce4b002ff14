// Stand-ins for ML Kit digital ink recognition (com.google.mlkit:digital-ink-recognition), which
// no registry here serves, under the minified names the code calls: x31 the model identifier
// (DigitalInkRecognitionModelIdentifier), w31 the model, mv the recognizer options, pj3 the ML Kit
// component context, ri9 the recognizer component, b41 the recognizer. No models come with them:
// every language tag names a model of its own, and a recognizer of any model reads no text from
// any ink.
package unnamed

import com.google.mlkit.vision.digitalink.Ink
import com.google.mlkit.vision.digitalink.recognition.internal.DigitalInkRecognizerJni
import java.util.concurrent.Executor
import java.util.function.Supplier

/** A recognition model's identifier: a is its model id, b its language tag. */
class x31(@JvmField val a: String, @JvmField val b: Tag) {
    /** A language tag such as "en-US", in a. */
    class Tag(@JvmField val a: String)

    companion object {
        /** The known identifiers by language tag; none listed here. */
        @JvmField
        val e: Map<String, x31> = emptyMap()

        /** The identifier for a language tag, its model id the tag itself; null for a blank tag. */
        @JvmStatic
        fun b(languageTag: String): x31? = if (languageTag.isBlank()) null else x31(languageTag, Tag(languageTag))
    }
}

/** The recognition model of one identifier. */
class w31(@JvmField val a: x31)

/** The options a recognizer is made with: its model. */
class mv(@JvmField val a: w31)

/** ML Kit's component context: hands out the components by class. */
class pj3 private constructor() {
    private val recognizers = ri9()

    /** The component of the given class; only ri9 is known. */
    fun a(type: Class<*>): Any {
        require(type == ri9::class.java) { "no ML Kit component " + type.name }
        return recognizers
    }

    companion object {
        private val instance = pj3()

        @JvmStatic
        fun c(): pj3 = instance
    }
}

/** The recognizer component: a makes the native recognizer of a model, b holds the executor recognizers run on. */
class ri9 {
    @JvmField val a = Natives()
    @JvmField val b = Executors()

    class Natives {
        fun m(model: w31): Any = DigitalInkRecognizerJni(model)
    }

    /** a supplies the executor; recognizers run where they are called. */
    class Executors {
        @JvmField val a: Supplier<Executor> = Supplier { Executor { it.run() } }
    }
}

/** A recognizer of one model. */
class b41(
    private val jni: DigitalInkRecognizerJni,
    private val options: mv,
    private val executor: Executor,
) {
    /** The candidate texts for ink, best first; without a recognition engine there are none. */
    fun recognize(ink: Ink): List<String> = emptyList()
}
