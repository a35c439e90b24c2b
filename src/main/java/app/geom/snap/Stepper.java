package app.geom.snap;

/**
 * Transfers items to a selector step by step.
 */
interface Stepper {
    /**
     * Transfers the next items; true once there is nothing left to transfer.
     */
    boolean transferNext();
}
