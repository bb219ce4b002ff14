// Stand-in for kotlinx.coroutines.flow.SharingStarted as the app names it: when a shared flow
// starts and stops collecting its upstream. It extends the real SharingStarted, so an
// implementation passes straight into shareIn and stateIn.
package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharingCommand;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Unless an implementation says otherwise, sharing starts lazily: with the first subscriber, and
 * it never stops (the library's SharingStarted.Lazily).
 */
public interface StartPolicy extends SharingStarted {
    @Override
    default Flow<SharingCommand> command(StateFlow<Integer> subscriptionCount) {
        return SharingStarted.Companion.getLazily().command(subscriptionCount);
    }
}
