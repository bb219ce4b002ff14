package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Installed in Analytics.paddleChecker when purchases go through Paddle; its presence tags
 * purchase events with the PADDLE store. It reports nothing about whether anything was paid.
 */
public interface PaddleCheck extends Function0<Object> {
}
