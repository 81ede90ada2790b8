package factory;

/** The lock under which the IFAA biometric manager is loaded once per process. */
public final class ManagerFactory {
    private ManagerFactory() {
    }
}
