// Stand-in for androidx.compose.runtime.Updater under a made-up name: the update block of Compose's
// Layout, which sets the properties of the node just created or reused (set-impl) and checks it
// (reconcile-impl). Values the app holds in a stand-in (RowPolicy, BoxPolicy, ColumnPolicy, LocalValues,
// LocalMap, UiModifier) are unwrapped first, so the composer remembers and the node receives the
// real objects.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.LayoutNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.Objects;

/** Sets the properties of the current node. */
public final class NodeUpdater {

    /** Fails when the node that the composer updates is deactivated. */
    private static final Function2<Object, Unit, Unit> NOT_DEACTIVATED = (node, unit) -> {
        if (node instanceof LayoutNode && ((LayoutNode) node).isDeactivated()) {
            throw new IllegalStateException("Apply is called on deactivated node " + node);
        }
        return Unit.INSTANCE;
    };

    private NodeUpdater() {
    }

    /**
     * Updater.set: when the node is new, or value differs from the one the last composition set,
     * remembers value and has the composer run setter on the node with it.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void set(Function2<?, ?, ?> setter, cx1 composer, Object value) {
        Composer real = composer.getComposer();
        Object unwrapped = unwrap(value);
        if (real.getInserting() || !Objects.equals(real.rememberedValue(), unwrapped)) {
            real.updateRememberedValue(unwrapped);
            real.apply(unwrapped, (Function2) setter);
        }
    }

    /**
     * The step of the update block that follows the key hash: Updater.reconcile with Compose's
     * ApplyOnDeactivatedNodeAssertion. On every composition it has the composer check that the
     * current node is not deactivated (parked by reusable content) while it is being updated.
     */
    public static void finishSetup(cx1 composer) {
        composer.getComposer().apply(Unit.INSTANCE, NOT_DEACTIVATED);
    }

    /** Same as finishSetup. */
    public static void applyKeyHash(cx1 composer) {
        finishSetup(composer);
    }

    /** Same as finishSetup. */
    public static void syncKeyHash(cx1 composer) {
        finishSetup(composer);
    }

    /** Same as finishSetup. */
    public static void finishKeyHash(cx1 composer) {
        finishSetup(composer);
    }

    /** The real object that a stand-in value holds; other values as they are. */
    static Object unwrap(Object value) {
        if (value instanceof RowPolicy) {
            return ((RowPolicy) value).policy;
        }
        if (value instanceof BoxPolicy) {
            return ((BoxPolicy) value).policy;
        }
        if (value instanceof ColumnPolicy) {
            return ((ColumnPolicy) value).policy;
        }
        if (value instanceof LocalValues) {
            return ((LocalValues) value).map;
        }
        if (value instanceof LocalMap) {
            return ((LocalMap) value).map;
        }
        if (value instanceof Modifier) {
            return UiModifier.unwrap((Modifier) value);
        }
        return value;
    }
}
