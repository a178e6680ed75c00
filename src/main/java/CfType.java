public interface CfType {

    public String getName();

    /**
     * returns the results of the last channel flow result in appropriate format
     * for printing
     */
    public String getOutputLine();

    /** a warning message if the channel is overflowing or has big water depth */
    public String getWarningStr();

    /**
     * Citation lines shown with the results; Curb returns empty strings until its setters are
     * called.
     */
    public String getReference1();

    public String getReference2();

}
