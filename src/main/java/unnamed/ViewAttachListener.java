/*
 * One attach-state listener serves several owners, chosen by kind. Kind 0 registers a
 * CallbacksHolder's component callbacks on the application context on attach and unregisters them
 * on detach. Kinds 1 and 2 remove a popup's global layout listener on detach. Kind 3 disposes a
 * ComposableHostView on detach unless an ancestor is tagged as a pooling container. Any other kind
 * unbinds a DetachHandler. Only kind 0 acts on attach.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import com.bradania.mendeley.R;

import java.util.Iterator;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
	/**
	 * kind fixes the type target is cast to in the callbacks, so a mismatched pair throws
	 * ClassCastException there.
	 */
	public final int kind;
	public final Object target;

	public ViewAttachListener(final int kind, final Object target) {
		super();
		this.kind = kind;
		this.target = target;
	}

	private final void onAttachedPrimary(final View view) {
	}

	private final void onAttachedSecondary(final View view) {
	}

	private final void onDetachedPrimary(final View view) {
	}

	private final void onDetachedSecondary(final View view) {
	}

	@Override
	public final void onViewAttachedToWindow(final View view) {
		switch (kind) {
			case 0: {
				final CallbacksHolder holder = (CallbacksHolder)this.target;
				final Context context = view.getContext();
				// The registered flag keeps repeated attaches from registering twice and pairs
				// each register with one unregister on detach.
				if (!holder.registered) {
					context.getApplicationContext().registerComponentCallbacks(holder.callbacks);
					holder.registered = true;
				}
				return;
			}
			default: {
				return;
			}
		}
	}

	@Override
	public final void onViewDetachedFromWindow(final View view) {
		final int kind = this.kind;
		final Object target = this.target;
		switch (kind) {
			case 0: {
				final CallbacksHolder holder = (CallbacksHolder)target;
				final Context context = view.getContext();
				if (holder.registered) {
					context.getApplicationContext().unregisterComponentCallbacks(holder.callbacks);
					holder.registered = false;
				}
				return;
			}
			case 1: {
				final CascadingPopup popup = (CascadingPopup)target;
				final ViewTreeObserver viewTreeObserver = popup.treeObserver;
				if (viewTreeObserver != null) {
					// Removing a listener from a dead ViewTreeObserver throws
					// IllegalStateException, so the view's current observer is fetched first.
					if (!viewTreeObserver.isAlive()) {
						popup.treeObserver = view.getViewTreeObserver();
					}
					popup.treeObserver.removeGlobalOnLayoutListener(popup.layoutListener);
				}
				// Kinds 1 and 2 remove themselves so they fire once. Kind 0 stays attached so it
				// can register again after a reattach.
				view.removeOnAttachStateChangeListener(this);
				return;
			}
			case 2: {
				final StandardPopup standardPopup = (StandardPopup)target;
				ViewTreeObserver viewTreeObserver2 = standardPopup.treeObserver;
				if (viewTreeObserver2 != null) {
					if (!viewTreeObserver2.isAlive()) {
						standardPopup.treeObserver = view.getViewTreeObserver();
					}
					standardPopup.treeObserver.removeGlobalOnLayoutListener(standardPopup.layoutListener);
				}
				view.removeOnAttachStateChangeListener(this);
				return;
			}
			case 3: {
				final ComposableHostView host = (ComposableHostView)target;
				// Walks the sequence produced by ParentLookup starting from the host's parent,
				// checking only parents that are Views.
				final Iterator iterator = SequenceUtils.generate(ParentLookup.INSTANCE, host.getParent()).iterator();
				// Keep the composition while any ancestor is a pooling container
				while (iterator.hasNext()) {
					final ViewParent parent = (ViewParent)iterator.next();
					if (!(parent instanceof View)) {
						continue;
					}
					final Object tag = ((View)parent).getTag(R.id.is_pooling_container_tag);
					final Boolean booleanObj = tag instanceof Boolean ? (Boolean)tag : null;
					// Only a Boolean true tag counts. A missing tag or any other value moves on to
					// the next parent.
					if (booleanObj != null ? booleanObj.booleanValue() : false) {
						return;
					}
				}
				host.dispose();
				return;
			}
			default: {
				// The listener removes itself first, then clears the handler's binding with null.
				view.removeOnAttachStateChangeListener(this);
				((DetachHandler)target).bind(null);
				return;
			}
		}
	}
}
