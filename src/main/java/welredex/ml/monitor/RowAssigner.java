package welredex.ml.monitor;

interface RowAssigner {

    // Add a listener for row count changes
    public void addListener(RowAssignerListener l);
    
    // Remove a listener for row count changes
    public void removeListener(RowAssignerListener l);
    
    // Initialize data structures and other variables for the given status
    public void initialize(MLStatus status);
    
    // Get the number of rows being used
    public int getRowCount();
    
    // Get the row assignment for the given session.  If necessary, assigns a new row number.
    public int getRowAssignment(SyncSession session);
    
    // Get the name of the given row
    public String getRowName(int rowNum);

}
