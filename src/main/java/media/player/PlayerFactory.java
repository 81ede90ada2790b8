/*
 * Abstract source of player objects, each built from a supplied Android Context.
 */
package media.player;

import android.content.Context;

import app.codec.AsnHolder;

public abstract class PlayerFactory {
    public abstract AsnHolder create(Context context);
}
