/*
 * Stand-in for the Aliyun face verification SDK's evidence hook (vendor AAR, not served; named
 * faceverify.* by its importers): a caller-set collector that adds evidence to a verification's
 * request before it is sent.
 */
package faceverify;

import java.util.List;
import java.util.Map;

public interface VideoEvidence {
    void addEvidence(Map params, List evidence);
}
