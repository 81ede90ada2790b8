package binding;

public final class BindPair {
    public final int kind;
    public long input, output;
    
    /**
     * Kind 1 is the only kind whose toString reports input and output, both left at 0 here.
     */
    public BindPair() {
        this.kind = 1;
    }

    // The first argument is ignored; pairs built this way always have kind 0.
    public BindPair(int k, long input, long output) {
        this.kind = 0;
        this.input = input;
        this.output = output;
    }

    @Override
    public String toString() {
        // Kind 0 falls back to Object.toString().
        switch (kind) {
            case 1:
                return "BindPair binding input " + input + " to output " + output;
            default:
                return super.toString();
        }
    }
}
