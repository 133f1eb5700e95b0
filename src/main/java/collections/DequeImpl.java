package collections;

/**
 * Adds nothing; all behaviour comes from BaseDeque.
 */
public class DequeImpl extends BaseDeque {
}
