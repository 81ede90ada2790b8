package ui.dialog;

/** The two buttons of a ChoiceDialog: 1 = the left (cancel) one, 2 = the right (confirm) one. */
public interface DialogChoiceListener {
    void sel_button_1();

    void sel_button_2();
}
