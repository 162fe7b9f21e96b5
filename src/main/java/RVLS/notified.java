/*
 * Declares one callback, dataChanged, receiving a single int argument.
 */
package RVLS;

public interface notified {
   void dataChanged(int boot);
}
