/*
 * Fields are public and unset here, so a new key starts unused with a null letter.
 */
package item;

/**
 * One letter key of the pool. A used key has given its letter to an answer slot and shows blank.
 */
public class LetterItem {
    public String letter;
    public boolean used;
    public int position;
}
