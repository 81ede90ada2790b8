package params;

import config.ParamName;

/**
 * Loading this class constructs six ParamName objects, one per listed name.
 */
public final class AlgorithmParamNames {
    static {
        // The instances are created here but not kept.
        new ParamName("threadLocalEcImplicitlyCa");
        new ParamName("ecImplicitlyCa");
        new ParamName("threadLocalDhDefaultParams");
        new ParamName("DhDefaultParams");
        new ParamName("acceptableEcCurves");
        new ParamName("additionalEcParameters");
    }
}
