/*
 * All fields are public and mutable. A new slot starts unfilled with latterIndex 0, not -1.
 */
package item;

/**
 * One answer slot. latterIndex is the position of the letter key that filled it, -1 after a
 * shuffle and -2 for a revealed letter.
 */
public class WordFinalItem {
    public String letter;
    public boolean filled;
    public int position;
    public int latterIndex;
}
