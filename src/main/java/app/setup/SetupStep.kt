package app.setup

/** The steps of the basic setup page, in the order UserSetupViewModel.steps lists them. */
enum class SetupStep {
    AskName,
    AskGender,
    AskBirthDate,
    EditBirthDate,
    Complete,
}
