package collections;

import java.util.AbstractList;
import java.util.List;

import markers.MutableListMarker;

public abstract class DequeList<E> extends AbstractList<E> implements List<E>, MutableListMarker {
   @Override
   public final E remove(int index) {
      // Any subclass must also be a RingBuffer, or every call here fails with a
      // ClassCastException.
      RingBuffer this_ = (RingBuffer)this;
      BaseList.Companion.getClass();
      // The index must be in [0, count); the check runs before any branch touches the array.
      BaseList.BoundsChecker.checkElementIndex(index, this_.count);
      Object removed;
      if (index == androidx.collection.d_2.f(this_)) {
         removed = this_.removeLast();
      } else if (index == 0) {
         removed = this_.removeFirst();
      } else {
         int internalIndex = this_.wrapIndex(this_.head + index);
         Object[] elements = this_.elements;
         Object element = elements[internalIndex];
         // Shift whichever side holds fewer elements. With count 10, index 3 gives 3 < 5, so the
         // front part moves.
         if (index < this_.count >> 1) {
            // closer to the front: shift the leading part one step right
            if (internalIndex >= this_.head) {
               ArrayOps.copyInto(this_.head + 1, this_.head, internalIndex, elements, elements);
            } else {
               // The front part wraps past the array end, so it moves in two pieces, with the last
               // slot carried into slot 0.
               ArrayOps.copyInto(1, 0, internalIndex, elements, elements);
               this_.elements[0] = this_.elements[this_.elements.length - 1];
               ArrayOps.copyInto(this_.head + 1, this_.head, this_.elements.length - 1, this_.elements, this_.elements);
            }

            // Clear the freed slot so the array keeps no stale reference.
            this_.elements[this_.head] = null;
            this_.head = this_.incremented(this_.head);
         } else {
            // closer to the back: shift the trailing part one step left
            int lastInternalIndex = this_.wrapIndex(androidx.collection.d_2.f(this_) + this_.head);
            Object[] array = this_.elements;
            int nextIndex = internalIndex + 1;
            if (internalIndex <= lastInternalIndex) {
               ArrayOps.copyInto(internalIndex, nextIndex, lastInternalIndex + 1, array, array);
            } else {
               ArrayOps.copyInto(internalIndex, nextIndex, array.length, array, array);
               // The back part wraps, so slot 0 is carried into the last slot.
               this_.elements[this_.elements.length - 1] = this_.elements[0];
               ArrayOps.copyInto(0, 1, lastInternalIndex + 1, this_.elements, this_.elements);
            }

            this_.elements[lastInternalIndex] = null;
         }

         --this_.count;
         removed = element;
      }

      return (E) removed;
   }

   @Override
   public final int size() {
      return ((RingBuffer)this).count;
   }
}
