/*
 * Read-only set of integer values exposed through slot getters, which an implementer supplies.
 * Every getter takes no arguments. Only getSlotLowerL and getSlotN0 have default bodies, both
 * returning 0, so implementers may leave those two out and must provide all the others.
 */
package app.model;

public interface CountProvider {
    int getSlotB0();

    int getSlotC();

    int getSlotD();

    int getSlotE();

    int getSlotF();

    int getSlotH();

    int getSlotI();

    int getSlotJ();

    int getSlotL();

    int getSlotM();

    int getSlotN();

    int getSlotO();

    int getSlotQ();

    int getSlotU();

    int getSlotW();

    int getSlotX();

    int getSlotY();

    int getSlotZ();

    int getSlotA();

    int getSlotLowerB();

    int getSlotB0Alt();

    int getSlotLowerC();

    int getSlotLowerD();

    int getSlotLowerE();

    int getSlotE0();

    int getSlotLowerF();

    int getSlotF0();

    int getSlotH0();

    int getSlotLowerI();

    int getSlotI0();

    int getSlotJ0();

    int getSlotLowerK();

    default int getSlotLowerL() { return 0; }

    int getSlotM0();

    int getSlotLowerN();

    default int getSlotN0() { return 0; }

    int getSlotO0();

    int getSlotLowerP();

    int getSlotP0();

    int getSlotR();

    int getSlotS0();

    int getSlotT();

    int getSlotV();

    int getSlotW2();

    int getSlotW0();

    int getSlotLowerX();

    int getSlotLowerY();

    int getSlotY0();
}
