/*
 * Holds two independent groups of static helpers. scheduleTimeout works out a node's deadline and
 * pushes the node onto a shared 1-indexed min-heap, starting a daemon watchdog thread on first
 * use. awaitTimeout waits on the shared condition until the earliest node is due and then removes
 * it. The text helpers reduce search text to ASCII words joined by single spaces and apply that to
 * every term, the title and the author of a SearchQuery.
 */
package unnamed;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public abstract class SearchUtils {

   public static TimeoutNode awaitTimeout() throws InterruptedException {
      TimeoutHeap queue = TimeoutNode.queue;
      // Slot 1 of the heap holds the node with the earliest deadline
      TimeoutNode node = ((TimeoutNode[]) queue.heap)[1];
      // With an empty queue, it waits up to awaitMillis. It returns head only if the queue is
      // still empty and at least timeoutNanos have passed, and null otherwise.
      if (node == null) {
         long startNanos = System.nanoTime();
         TimeoutNode.condition.await(TimeoutNode.awaitMillis, TimeUnit.MILLISECONDS);

         return ((TimeoutNode[]) queue.heap)[1] == null
            && (System.nanoTime() - startNanos) >= TimeoutNode.timeoutNanos
            ? TimeoutNode.head
            : null;
      }

      long now = System.nanoTime();
      long waitNanos = node.deadline - now;
      // A deadline still in the future means waiting at most the remaining time and returning
      // null, so the caller checks the heap again after waking.
      if (waitNanos > 0L) {
         TimeoutNode.condition.await(waitNanos, TimeUnit.NANOSECONDS);
         return null;
      }

      // An expired node is removed from the heap and marked with state 2 before it is returned.
      queue.remove(node);
      node.state = 2;
      return node;
   }

   public static String normalizeSearchText(String input) {
      StringBuilder mapped = new StringBuilder();
      int i = 0;

      for (int i0 = input.length(); i < i0; i++) {
         char ch = input.charAt(i);
         // Each character is first replaced from the replacement table when the table has an entry
         // for it. NFD decomposition then separates accents into combining marks so the mark
         // pattern can strip them.
         String replacement = (String) LinkRenamer.DIACRITIC_REPLACEMENTS.get(ch);
         if (replacement == null) {
            replacement = String.valueOf(ch);
         }

         mapped.append(replacement);
      }

      String mappedText = mapped.toString();
      String noMarks = LinkRenamer.DIACRITIC_MARKS.replace(
         Normalizer.normalize(mappedText, Normalizer.Form.NFD), ""
      );
      StringBuilder ascii = new StringBuilder();
      int i1 = 0;

      for (int i2 = noMarks.length(); i1 < i2; i1++) {
         char ch = noMarks.charAt(i1);
         // Drops every character that is still outside ASCII after mark removal.
         if (ch < 128) {
            ascii.append(ch);
         }
      }

      // Empty pieces left by leading or repeated separators are filtered out, so the remaining
      // words are rejoined with exactly one space between them.
      Iterable parts = LinkRenamer.WHITESPACE.split(ascii.toString(), 0);
      ArrayList filtered = new ArrayList();
      Iterator iterator = parts.iterator();

      while (iterator.hasNext()) {
         Object element = iterator.next();
         if (((String) element).length() > 0) {
            filtered.add(element);
         }
      }

      String joined = CollectionJoiner.joinToString(filtered, " ", null, null, null, 62);
      return TextUtils.clean(joined);
   }

   public static SearchQuery normalizeQuery(SearchQuery query) {
      Iterable tokens = query.terms;
      ArrayList normalizedTokens = new ArrayList();
      Iterator iterator = tokens.iterator();

      while (iterator.hasNext()) {
         String token = (String) iterator.next();
         String normalized = normalizeSearchText(token);
         if (normalized != null) {
            normalizedTokens.add(normalized);
         }
      }

      // Title and author are normalized only when present, and null stays null. The copy receives
      // the normalized terms, title and author.
      String title = query.title != null ? normalizeSearchText(query.title) : null;
      String author = query.author != null ? normalizeSearchText(query.author) : null;
      return SearchQuery.copy(query, normalizedTokens, title, author, 18);
   }

   public static void scheduleTimeout(TimeoutNode node, long timeoutNanos, boolean hasDeadline) {
      if (TimeoutNode.head == null) {
         TimeoutNode.head = new TimeoutNode();
         WatchdogThread watchdog = new WatchdogThread("Okio Watchdog");
         watchdog.setDaemon(true);
         watchdog.start();
      }

      long now = System.nanoTime();
      // The deadline is chosen by case. With both a timeout and an existing deadline, the earlier
      // one wins: now 1000, timeout 500 and remainingNanos 1300 give min(500, 300) + 1000 = 1300.
      // A timeout alone gives now + timeout, and a deadline alone uses remainingNanos as is.
      // Neither one raises AssertionError.
      if (timeoutNanos != 0L && hasDeadline) {
         node.deadline = Math.min(timeoutNanos, node.remainingNanos() - now) + now;
      } else if (timeoutNanos != 0L) {
         node.deadline = now + timeoutNanos;
      } else {
         if (!hasDeadline) {
            throw new AssertionError();
         }
         node.deadline = node.remainingNanos();
      }

      TimeoutHeap queue = TimeoutNode.queue;
      // The heap is 1-indexed, so the size is incremented first and the node is sifted up from
      // that slot. When the new size reaches the array length, the array doubles (length 8 with
      // size 8 grows to 16), which keeps that slot in range.
      int size = queue.size + 1;
      queue.size = size;
      TimeoutNode[] heap = (TimeoutNode[]) queue.heap;
      if (size == heap.length) {
         TimeoutNode[] grown = new TimeoutNode[size * 2];
         ArrayUtils.copyInto(0, 0, 14, heap, grown);
         queue.heap = grown;
      }

      queue.siftUp(size, node);
      // Signals the condition only when the node's flag is 1.
      if (node.flag == 1) {
         TimeoutNode.condition.signal();
      }
   }
}
