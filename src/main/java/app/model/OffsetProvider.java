/*
 * Integer extent getters for an implementer. Only getExtentG0 has a default, which returns 0.
 */
package app.model;

public interface OffsetProvider {
    int getExtentA();

    int getExtentA0();

    int getExtentP();

    int getExtentD0();

    int getExtentG();

    default int getExtentG0() { return 0; }

    int getExtentJ();

    int getExtentK0();

    int getExtentQ();

    int getExtentT0();

    int getExtentU0();

    int getExtentV0();
}
