/*
 * Panel is a restartable UI function that builds bit masks of which arguments changed, skips its
 * body when all are known unchanged, and otherwise fills defaults and calls PanelImpl.render. It
 * then registers a PanelBlock so the scope can call it again. defaultScheduler makes a state box
 * holding Unit. The two create methods build MddStore instances that differ only in store name and
 * helper type.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class IcingMddFactory {
    public static final void Panel(Function0 action, ViewModelHost cache, CoroutineOwner owner, Function2 panelContent, Function2 content, Function2 emptyContent,
                                   Function2 endContent, StyleResolver style, long horizontalAlignment, long verticalArrangement, long viewState, long startSlot,
                                   FlingSpec flingBehavior, ComposeScope scope, int changed, int changed1, int changed2) {
        scope.startRestartGroup(94478519);
        // Change-tracking masks: each parameter occupies a bit group; bits in changed2 mark parameters left at their defaults.
        int dirty;
        // Within a group, 4 means the argument changed and 2 that it did not; the comparison runs
        // only when the caller left that group at zero. Example: a new action instance gives dirty
        // = changed | 4.
        if ((changed & 6) == 0) {
            dirty = (scope.changedInstance(action) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 48) == 0) {
            dirty |= scope.changedInstance(cache) ? 32 : 16;
        }

        // Owner is never compared; 384 sets its group's low bit, which is the bit the skip test
        // below checks.
        int dirtyAll = dirty | 384;
        int panelDefault = changed2 & 8;
        Function2 panel;
        if (panelDefault != 0) {
            // A defaulted panel sets both bits of its group (0xd80 is 384 | 3072), so no
            // comparison is run for it.
            dirtyAll = dirty | 0xd80;
            panel = panelContent;
        } else if ((changed & 3072) == 0) {
            panel = panelContent;
            dirtyAll |= scope.changedInstance(panelContent) ? 2048 : 1024;
        } else {
            panel = panelContent;
        }

        int contentDefault = changed2 & 16;
        Function2 body;
        if (contentDefault != 0) {
            dirtyAll |= 0x6000;
            body = content;
        } else if ((changed & 24576) == 0) {
            body = content;
            dirtyAll |= scope.changedInstance(content) ? 16384 : 8192;
        } else {
            body = content;
        }

        int emptyDefault = changed2 & 32;
        Function2 empty;
        if (emptyDefault != 0) {
            dirtyAll |= 0x30000;
            empty = emptyContent;
        } else if ((changed & 196608) == 0) {
            empty = emptyContent;
            dirtyAll |= scope.changedInstance(emptyContent) ? 131072 : 65536;
        } else {
            empty = emptyContent;
        }

        int endDefault = changed2 & 64;
        Function2 end;
        if (endDefault != 0) {
            dirtyAll |= 0x180000;
            end = endContent;
        } else {
            end = endContent;
            if ((changed & 1572864) == 0) {
                dirtyAll |= scope.changedInstance(endContent) ? 1048576 : 524288;
            }
        }

        // Style and the two long arguments after it are never compared; when the caller gave no
        // information, their groups only get the low unchanged bit.
        if ((changed & 12582912) == 0) {
            dirtyAll |= 4194304;
        }

        if ((changed & 100663296) == 0) {
            dirtyAll |= 33554432;
        }

        if ((changed & 805306368) == 0) {
            dirtyAll |= 268435456;
        }

        // 0x192 sets low bits in the first groups of changed1; a defaulted fling gives 3474, which
        // is 0x192 plus fling's whole group 3072.
        int dirty1 = changed1 | 0x192;
        int flingDefault = changed2 & 8192;
        if (flingDefault != 0) {
            dirty1 = 3474;
        } else if ((changed1 & 3072) == 0) {
            dirty1 |= scope.changed(flingBehavior) ? 2048 : 1024;
        }

        FlingSpec fling;
        StyleResolver resolvedStyle;
        CoroutineOwner resolvedOwner;
        // 0x12492493 keeps bit 0 and the low bit of each three-bit group. A result of 0x12492492
        // means every group reads unchanged and bit 0 is clear, which is the only case that may
        // skip; the second test does the same for dirty1.
        if (scope.shouldExecute(dirtyAll & 1,
                (dirtyAll & 0x12492493) != 306783378 || (dirty1 & 0x493) != 1170)) {
            scope.startDefaults();
            int forwardedDirty;
            int forwardedDirty1;
            // With bit 0 of changed set and defaults still valid, the passed style, owner and
            // fling are reused unchanged.
            if ((changed & 1) != 0 && !scope.getDefaultsInvalid()) {
                scope.skipToGroupEnd();
                // 0x803fffff clears bits 22 to 30, the groups of style and the two long arguments
                // after it; ~0x7e clears the first two groups of dirty1.
                forwardedDirty = dirtyAll & 0x803fffff;
                resolvedStyle = style;
                fling = flingBehavior;
                forwardedDirty1 = dirty1 & ~0x7e;
                resolvedOwner = owner;
            } else {
                if (panelDefault != 0) {
                    panel = null;
                }
                if (contentDefault != 0) {
                    body = null;
                }
                if (emptyDefault != 0) {
                    empty = null;
                }
                if (endDefault != 0) {
                    end = null;
                }
                // In this branch, style, the four long values and the owner come from scope
                // lookups and EmptyOwner. Defaulted content slots become null.
                resolvedStyle = StyleFactory.resolve(StyleKeys.shape, scope);
                horizontalAlignment = LocalStyle.color(StyleKeys.containerColor, scope);
                verticalArrangement = LocalStyle.color(StyleKeys.iconColor, scope);
                forwardedDirty = 0x803fffff & dirtyAll;
                viewState = LocalStyle.color(StyleKeys.titleColor, scope);
                startSlot = LocalStyle.color(StyleKeys.textColor, scope);
                forwardedDirty1 = dirty1 & ~0x7e;
                EmptyOwner defaultOwner = EmptyOwner.INSTANCE;
                resolvedOwner = defaultOwner;
                if (flingDefault != 0) {
                    fling = new FlingSpec(7, false, false);
                } else {
                    fling = flingBehavior;
                }
            }

            scope.endDefaults();
            // Masking with 0x7ffffffe drops bit 0 and the top bit; 0x1ffe keeps bits 1 to 12 of
            // dirty1 for the callee.
            PanelImpl.render(action, cache, resolvedOwner, panel, body, empty, end, resolvedStyle, horizontalAlignment,
                    verticalArrangement, viewState, startSlot, fling, scope, forwardedDirty & 0x7ffffffe, forwardedDirty1 & 0x1ffe);
        } else {
            scope.skipToGroupEnd();
            resolvedOwner = owner;
            resolvedStyle = style;
            fling = flingBehavior;
        }

        // A non-null update lets the scope rerun this group. PanelBlock captures the resolved
        // arguments but the original change masks.
        ScopeUpdate update = scope.endRestartGroup();
        if (update != null) {
            update.block = new PanelBlock(action, cache, resolvedOwner, panel, body,
                    empty, end, resolvedStyle, horizontalAlignment,
                    verticalArrangement, viewState, startSlot, fling,
                    changed, changed1, changed2);
        }

    }

    /**
     * Returns a new mutable state box whose value starts as Unit under the KIND_9 policy; each
     * call makes a separate box.
     */
    public static MutableStateBox defaultScheduler() {
        DefaultAuthSettings policy = DefaultAuthSettings.KIND_9;
        return new MutableState2(Unit.INSTANCE, policy);
    }

    public static MddStore createGroupsStore(Context context, StoreConfig storeConfig, MainDispatcher ioDispatcher, MddTaskExecutor taskExecutor) {
        // The builder keeps only the application context. The shared-files method below repeats
        // this setup with another store name and MddHelpers.
        MddStoreBuilder builder = new MddStoreBuilder(context.getApplicationContext(), storeConfig);
        builder.location = MddPaths.forName("gms_icing_mdd_groups", taskExecutor);
        builder.store = new MddStoreFactory(1, ioDispatcher);
        GroupsHelpers helpers = new GroupsHelpers(24);
        builder.holder = new ExtensionCallback(14, helpers);
        return new MddStore(builder);
    }

    public static MddStore createSharedFilesStore(Context context, StoreConfig storeConfig, MainDispatcher ioDispatcher, MddTaskExecutor taskExecutor) {
        MddStoreBuilder builder = new MddStoreBuilder(context.getApplicationContext(), storeConfig);
        builder.location = MddPaths.forName("gms_icing_mdd_shared_files", taskExecutor);
        builder.store = new MddStoreFactory(1, ioDispatcher);
        MddHelpers helpers = new MddHelpers(24);
        builder.holder = new ExtensionCallback(14, helpers);
        return new MddStore(builder);
    }
}
