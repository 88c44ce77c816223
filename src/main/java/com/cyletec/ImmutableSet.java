package com.cyletec;

import java.util.Arrays;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;

public abstract class ImmutableSet extends ImmutableCollection implements Set {
  public static final int FLAG_NONE = 0;

  public transient AbstractImmutableList asListCache;

  private static final double DESIRED_LOAD_FACTOR = 0.7;
  private static final int MAX_TABLE_SIZE = 1 << 30;
  /**
   * Sizes at or above this skip the doubling loop, where the doubled table size could overflow
   * int. It is 2^30 * 0.7 truncated, 751619276.
   */
  private static final int CUTOFF =
      (int) (MAX_TABLE_SIZE * DESIRED_LOAD_FACTOR); // prevent (int) overflow in chooseTableSize()

  /**
   * Returns an immutable set containing the given elements, in order. Duplicates are kept once
   * (first occurrence).
   *
   * @throws NullPointerException if any element is null
   */
  public static ImmutableSet of(Object e1, Object e2, Object e3, Object e4, Object e5, Object e6, Object... others) {
    Object[] array = new Object[6 + others.length];
    array[0] = e1;
    array[1] = e2;
    array[2] = e3;
    array[3] = e4;
    array[4] = e5;
    array[5] = e6;
    System.arraycopy(others, 0, array, 6, others.length);
    return ImmutableSet.createFromArray(array.length, array);
  }

  /**
   * Returns the number of hash table entries to use for the given number of elements: a power of
   * two that keeps the load factor below {@link #DESIRED_LOAD_FACTOR}.
   */
  public static int chooseTableSize(int setSize) {
    // Sizes 0 and 1 are raised to 2. For them highestOneBit(setSize - 1) would be 0, and 0 << 1
    // never grows, so the loop would not end.
    setSize = Math.max(setSize, 2);
    // Correct the size for open addressing to match desired load factor.
    if (setSize < CUTOFF) {
      // Round up to the next highest power of 2.
      int tableSize = Integer.highestOneBit(setSize - 1);
      // Example: setSize 6 starts at highestOneBit(5) = 4. Then 2.8 < 6 gives 8, and 5.6 < 6 gives
      // 16. 11.2 >= 6, so the result is 16.
      while (tableSize * DESIRED_LOAD_FACTOR < setSize) {
        tableSize = tableSize << 1;
      }
      return tableSize;
    }

    // The table can't be completely full or we'll get infinite reprobes
    CoroutineHelpers.checkStateMessage("collection too large", setSize < MAX_TABLE_SIZE);
    return MAX_TABLE_SIZE;
  }

  /** Returns the given set itself if it can be reused as is, else an immutable copy of it. */
  public static ImmutableSet copyOf(Set set) {
    // Only a non-sorted ImmutableSet that is not a partial view is returned unchanged. Every other
    // set is copied.
    if (set instanceof ImmutableSet && !(set instanceof SortedSet)) {
      ImmutableSet immutableSet = (ImmutableSet) set;
      if (!immutableSet.isPartialView()) {
        return immutableSet;
      }
    }
    // Collection.toArray returns a new array, so createFromArray may reorder and null it without
    // touching the source set.
    Object[] array = set.toArray();
    return createFromArray(array.length, array);
  }

  /**
   * Returns an immutable set containing the given elements, in order. Duplicates are kept once
   * (first occurrence).
   */
  public static ImmutableSet copyOf(Object[] elements) {
    switch (elements.length) {
      case 0:
        return ImmutableHashSet.EMPTY;
      case 1:
        return new SingletonImmutableSet(elements[0]);
      default:
        // Cloned because createFromArray rewrites the array in place, and the caller's array must
        // stay as given.
        return createFromArray(elements.length, (Object[]) elements.clone());
    }
  }

  /** Creates a builder whose hash table fits the expected number of elements. */
  public static ImmutableSetBuilder createBuilder(int expectedSize) {
    BundleReader.checkNonnegative(expectedSize, "expectedSize");
    ImmutableSetBuilder b = new ImmutableSetBuilder(expectedSize);
    b.hashTable = new Object[chooseTableSize(expectedSize)];
    return b;
  }

  /**
   * Constructs a set from the first {@code n} entries of {@code elements}. The array is reused:
   * the unique elements are moved to its front and the rest is cleared.
   *
   * @throws NullPointerException if any element is null
   */
  public static ImmutableSet createFromArray(int n, Object... elements) {
    switch (n) {
      case 0:
        return ImmutableHashSet.EMPTY;
      case 1:
      {
        // Only elements[0] is read, whatever the array length.
        Object element = elements[0];
        Objects.requireNonNull(element);
        return new SingletonImmutableSet(element);
      }
      default:
      {
        int tableSize = chooseTableSize(n);
        Object[] table = new Object[tableSize];
        // The mask works only because the table size is a power of two. Probing is linear from the
        // smeared hash. chooseTableSize never fills the table completely, so an empty slot is
        // always found.
        int mask = tableSize - 1;
        int hashCode = 0;
        int uniques = 0;
        for (int i = 0; i < n; i++) {
          Object element = elements[i];
          ElementChecks.checkNotNullAt(i, element);
          int hash = element.hashCode();
          for (int j = TicketUtils3.smear(hash); ; j++) {
            int index = j & mask;
            Object value = table[index];
            if (value == null) {
              // Came to an empty slot. Put the element here.
              elements[uniques++] = element;
              table[index] = element;
              // The sum of the unique elements' hashes, as the Set.hashCode contract requires.
              hashCode += hash;
              break;
            } else if (value.equals(element)) {
              break; // not a unique element
            }
          }
        }
        // Slots from uniques to n - 1 are cleared so no duplicate stays behind the unique prefix.
        Arrays.fill(elements, uniques, n, null);
        if (uniques == 1) {
          Object element = elements[0];
          Objects.requireNonNull(element);
          return new SingletonImmutableSet(element);
        }
        // Example: 100 inputs give a table of 256. If only 10 are unique, chooseTableSize(10) = 16
        // < 128, so the set is rebuilt.
        if (chooseTableSize(uniques) < tableSize / 2) {
          // Many duplicates: rebuild with a smaller table.
          return createFromArray(uniques, elements);
        }
        int length = elements.length;
        Object[] uniqueElements =
            uniques < (length >> 1) + (length >> 2) ? Arrays.copyOf(elements, uniques) : elements;
        return new ImmutableHashSet(hashCode, mask, uniques, uniqueElements, table);
      }
    }
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    // Hash sets with different hash codes can't be equal.
    if (object instanceof ImmutableSet
        && this instanceof ImmutableHashSet
        && object instanceof ImmutableHashSet
        && hashCode() != object.hashCode()) {
      return false;
    }
    return SetHelpers.setEquals(this, object);
  }

  @Override
  public AbstractImmutableList asList() {
    AbstractImmutableList result = asListCache;
    // Built on the first call and cached. The field is transient, so the list is not serialized
    // with the set.
    return (result == null) ? (asListCache = createAsList()) : result;
  }

  @Override
  public int hashCode() {
    return SetHelpers.setHashCode(this);
  }

  public AbstractImmutableList createAsList() {
    // An empty array argument makes toArray allocate a new array sized to the set.
    Object[] array = toArray(ImmutableCollection.EMPTY_ARRAY);
    return AbstractImmutableList.create(array.length, array);
  }
}
