package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

/** The panels of the second reader screen: cards, overlays, dialogs, and their text and buttons. */
public final class ReaderPanels {
    private ReaderPanels() {
    }

    /** A surface of shape (the theme's when null) under modifier, holding content. */
    public static void card(Modifier modifier, Shape shape, um0 content, cx1 composer, int changed, int defaults) {
        Surfaces.surface(modifier, shape, 0L, 0L, 0F, 0F, null, content, composer, 0, shape == null ? 0x7E : 0x7C);
    }

    /** content over the screen under modifier. */
    public static void overlay(Modifier modifier, um0 content, cx1 composer, int changed) {
        composer.b0(-1608351217);
        box(modifier, content, composer);
        composer.s();
    }

    /** A dialog's content on a card under modifier. */
    public static void dialog(Modifier modifier, um0 content, cx1 composer, int changed) {
        card(modifier, null, content, composer, changed, 0);
    }

    /** Box(modifier) { content }. */
    static void box(Modifier modifier, um0 content, cx1 composer) {
        be3 policy = c20.c(xg8.j, false);
        int keyHash = Long.hashCode(t1a.d(composer));
        vk4 locals = composer.l();
        xk3 materialized = y1a.d(composer, modifier);
        composer.f0();
        if (composer.C()) {
            composer.k(xp2.Z);
        } else {
            composer.o0();
        }
        if9.j(em3.o, composer, policy);
        if9.j(em3.n, composer, locals);
        if9.j(em3.p, composer, keyHash);
        if9.i(composer);
        if9.j(em3.m, composer, materialized);
        content.invoke(composer, 0);
        composer.r();
    }

    /** Text in the theme's style. */
    static void text(String text, cx1 composer) {
        kq6.b(text, uk3.a, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131068);
    }

    /** A text button showing the string label that runs onClick. */
    static void button(int label, nv1 onClick, cx1 composer) {
        String text = o98.c(label, new Object[0], composer);
        um0 content = s1a.f(-1931842361, (ew1) (scope, c, changed) -> {
            text(text, (cx1) c);
            return ca7.a;
        }, composer);
        Buttons.textButton(onClick, null, true, null, null, null, content, composer, 0, 0x3E);
    }

    /** A spinning progress indicator. */
    static void progress(cx1 composer) {
        ProgressIndicators.circular(null, 0L, 0F, 0L, 0, 0F, composer, 0, 0x3F);
    }
}
