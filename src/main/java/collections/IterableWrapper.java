/*
 * Exposes a raw Java Iterable as a Kotlin Sequence of Object by handing iteration to the wrapped
 * source.
 */
package collections;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class IterableWrapper implements Sequence<Object> {
   public final Iterable source;

   public IterableWrapper(Iterable source) {
      this.source = source;
   }

   @Override
   public final Iterator<Object> iterator() {
      // Each call asks the source for a new iterator.
      return this.source.iterator();
   }
}
