/*
 * Deferred task that runs only while it is still its manager's pending task and the manager isn't
 * locked; it then clears the pending task and reactivates the parent.
 */
package app.geom.snap;

class PopupDeactivator implements Runnable {
  private final PopupOwner owner;

  PopupDeactivator(PopupOwner owner) {
    this.owner = owner;
  }

  /*
   * (non-Javadoc)
   * @see java.lang.Runnable#run()
   */
  public void run() {
    if(PopupManager.pendingTask(PopupOwner.manager(owner)) == this && !PopupManager.isLocked(PopupOwner.manager(owner))
        ) {
      PopupManager.setPendingTask(PopupOwner.manager(owner), null);
      PopupOwner.manager(owner).reactivateParent();
    }
  }
}
