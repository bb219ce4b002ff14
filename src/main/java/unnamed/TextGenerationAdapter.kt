/*
 * Adapts generateText to the TextGenerator interface, reporting the key provider's display name
 * and mapping failures to TextGenerationException.
 */
package unnamed

import com.bradania.mendeley.ai.OwnKeyGate
import com.bradania.mendeley.ai.TextGenerationException
import kotlinx.coroutines.CancellationException

/** [TextGenerator] backed by [generateText]; failures surface as [TextGenerationException]. */
class TextGenerationAdapter(
    private val model: ValueHolder,
    private val keyProvider: KeyProvider,
) : TextGenerator {
    private val callFactory = GenerationCallFactory()

    override val providerName: String
        get() = keyProvider.displayName()

    override suspend fun generate(systemPrompt: String, userInput: String): String {
        return try {
            generateText(systemPrompt, userInput, model, callFactory).text
        } catch (e: CancellationException) {
            throw e
        } catch (e: OwnKeyGate.Failure) {
            // DECLINED maps to REFUSED; every other code maps to UNAVAILABLE.
            val mapped = when (e.code) {
                ReadyState.DECLINED -> TextGenerationError.REFUSED
                else -> TextGenerationError.UNAVAILABLE
            }
            throw TextGenerationException(mapped, e)
        } catch (e: Exception) {
            throw TextGenerationException(TextGenerationError.FAILED, e)
        }
    }
}
