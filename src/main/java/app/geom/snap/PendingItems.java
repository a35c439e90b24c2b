package app.geom.snap;

import java.util.ArrayList;

/**
 * Custom Stepper implementation that transfers the pending tracks to the selector
 * while its buffer is empty.
 */
final class PendingItems implements Stepper {
  /**
   * index only grows, so each pending track is transferred at most once.
   */
  private final ArrayList pending;
  private int index;
  private final Selector selector;

  PendingItems(Selector selector, ArrayList pending) {
    this.selector = selector;
    this.pending = pending;
  }

  /*
   * (non-Javadoc)
   * @see app.geom.snap.Stepper#transferNext()
   */
  public boolean transferNext() {
    final boolean guard = DrawState.guard;
    final int amount = pending.size();
    if(guard && index < amount) {
      return (selector.buffer.isEmpty() ? 1 : 0) > amount-1;
    }
    // Stops as soon as a transfer fills the selector buffer; remaining tracks wait for the next
    // call.
    while((index < amount) && selector.buffer.isEmpty()){
      app.geom.model.Track track = (app.geom.model.Track)pending.get(index);
      selector.transferTrack(track);
      index++;
    }
    // True once every track has been transferred; an empty list is done on the first call.
    return index > amount-1;
  }
}
