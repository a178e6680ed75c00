import java.util.Vector;

/**
 * Holds a table of flow calculation rows. checkAndRunData computes the rows in input order into
 * itemVector, getOutputVector prints them, and read parses that printout back into dataVector.
 * Every element of itemVector is used as a CfType.
 */
public class TableCf {
  private String title;
  private Vector itemVector = new Vector();
  private Vector dataVector = new Vector();
  private String[][] reference;
  private Curve idfCurve = null;
  private String idfFileName;        // stores file name or constant (as string)
  private double constantI;          // constant rainfall intensity
  private boolean trialVersion = true;

  public void setTitle( String title ) {
    this.title = title;
  }

  public String getTitle() {
    return title;
  }

  public void setDataVector (Vector vector) {
    dataVector = vector;
  }

  public Vector getDataVector() {
    return dataVector;
  }

  public Vector getItemVector() {
    return itemVector;
  }

  public void setIdfFileName( String idfFileName ) {
    this.idfFileName = idfFileName;
  }

  public String getIdfFileName() {
    return idfFileName;
  }

  // This function gets the index corresponding to name (in reference)
  // If the name is not found, it throws an error
  private int findReference( String name ) throws InputError {
    boolean nameFound = false;
    int i;
    for (i = 0; i < itemVector.size(); i++) {
      if ((( CfType) itemVector.get(i)).getName().equals( name )) {
        nameFound = true;
        break;
      }
    }
    if (!nameFound) {
      throw new InputError( "invalid row reference: " + name );
    }
    return i;
  }

  // This procedure checks for invalid references
  private void checkClass( Object object, String str, int i ) throws InputError {
    // Compares the fully qualified class name, so "Qcia" matches only a class of that exact name
    // in the default package; a subclass does not match. The line reported is the zero-based
    // position in itemVector.
    String className = object.getClass().getName();
    if (!className.equals( str )) {
      throw new InputError( "invalid reference to line " + i );
    }
  }

  // This procedure takes the data in "vector" and performs calculations.
  public void checkAndRunData( Vector vector ) throws InputError {
    // dataVector keeps this same Vector. The String[] rows inside it are edited in place below,
    // where reference names are replaced by numbers. If the same vector is run again, those
    // numbers are read as literals, so setReference1 and setReference2 are not called that time.
    setDataVector( vector );
    itemVector.clear();
    String[] tokens;

    // get project title and IDF file name or constant
    setTitle( (String) vector.get(0) );
    setIdfFileName( (String) vector.get(1) );

    // If IDF File name is a constant (real number),
    // essentially ignore the file name and set constantI to this value
    // An empty entry uses neither the last run's constant nor its curve.
    constantI = 0;
    if (!"".equals( idfFileName )) {
      try {
        constantI = Ns.stod( idfFileName );
      } 
      catch (BadNumberError e) {       // an invalid number implies that
        constantI = 0;              // idfFileName contains the name of an IDF file
        // idfCurve is made when missing, then reused; later calls load new data into it.
        if (idfCurve == null)
          idfCurve = new Curve();
        try {
          // get IDF curve
          if (getIdfFileName().equals( "a2" ))
            idfCurve.setCurve( CurveAlbemarleIdf2.x, CurveAlbemarleIdf2.y );
          else if (getIdfFileName().equals( "a10" ))
            idfCurve.setCurve( CurveAlbemarleIdf10.x, CurveAlbemarleIdf10.y );
          else if (getIdfFileName().equals( "a100" ))
            idfCurve.setCurve( CurveAlbemarleIdf100.x, CurveAlbemarleIdf100.y );
          else {
            idfCurve.setCurve( getIdfFileName() );
          }
        } 
        catch (Exception e1) {
          // Any failure while loading the curve stops the run as an InputError.
          throw new InputError( "error setting IDF curve\n" + e1.getMessage() );
        }
      }
    } else
      idfCurve = null;

    // check for errors in file and calculate data
    int i;
    String methodName;
    if (vector.size() > 10 && trialVersion) {
      throw new InputError( "This trial version is limited to 5 lines at a time.\nThis program is shareware.  If you would like the full version, \nplease contact the author. See the Help information for \ninstructions.  Thank you." );
    } else
      for (i = 2; i < vector.size(); i += 2) {
        try {
          methodName = (String) vector.get(i);        // method name, i.e., Qcia,...
          tokens = (String[]) vector.get(i + 1);      // data values for method
        } 
        catch (Exception e) {
          // A missing value entry or an element of the wrong type ends the run here, and the
          // message shows the entry at i.
          throw new InputError( "error in data vector\n" + vector.get(i).toString() + "\n" );
        }

        // construct the object for each line type,
        // replace references with the value of the referenced line
        if (methodName.equals( "Qcia" )) {
          Qcia qcia;
          // A constant intensity of 0 cannot be told apart from having no constant, so in that
          // case Qcia uses idfCurve.
          if (constantI != 0)
            qcia = new Qcia( constantI );
          else
            qcia = new Qcia( idfCurve );

          // Insert the references to the other row and
          // data value from reference row in place of text ref, if needed
          if (!Character.isDigit( tokens[3].charAt( 0 ))) {
            // Spaces become underscores, so the lookup uses the underscored form and the name
            // stays one token in the printout, which read() splits on spaces.
            tokens[3] = tokens[3].replace( ' ', '_' );

            // check to make sure reference is valid, throw 
            // an error if not, otherwise get its index
            int j;
            try {
              j = findReference( tokens[3] );
            } 
            catch (InputError e) {
              throw e;
            }
            Object referenceObject = itemVector.get( j );
            // next, check to see that object at j is correct class
            // if not, throw an error
            try {
              checkClass( referenceObject, "Qcia", j );
            } 
            catch (InputError e) {
              throw e;
            }

            // now look up data required to subsititute for reference
            qcia.setReference1( tokens[3] );
            tokens[3] = (((Qcia) referenceObject).getSumCA()) + "";
          }
          if (!Character.isDigit( tokens[4].charAt( 0 ))) {
            tokens[4] = tokens[4].replace( ' ', '_' );

            // check to make sure reference is valid, throw
            // an error if not, otherwise get its index
            int j;
            try {
              j = findReference( tokens[4] );
            } 
            catch (InputError e) {
              throw e;
            }
            Object referenceObject = itemVector.get( j );
            // next, check to see that object at j is correct class
            // if not, throw an error
            try {
              checkClass( referenceObject, "Qcia", j );
            } 
            catch (InputError e) {
              throw e;
            }

            // now look up data required to subsititute for reference
            qcia.setReference2( tokens[4] );
            tokens[4] = (((Qcia) referenceObject).getSumCA()) + "";
          }

          // run data and store results within Qcia object
          try {
            qcia.checkAndRunData( tokens );
          } 
          catch (Exception e) {
            throw new InputError( "input error in Qcia\n" + e.getMessage() );
          }
          // The row is added only after its own checkAndRunData succeeds, so a failed row is never
          // available as a reference. Any failure ends the whole run.
          itemVector.add( qcia );

          // Qscs lines
        } else if (methodName.equals( "Qscs" )) {
          Qscs qscs = new Qscs();

          // Insert the references to the other row and data value
          // from reference row in place of text ref, if needed
          if (!Character.isDigit( tokens[3].charAt( 0 ))) {
            tokens[3] = tokens[3].replace( ' ', '_' );
            // check to make sure reference is valid, throw an error if not, otherwise get its index
            int j;
            try {
              j = findReference( tokens[3] );
            } 
            catch (InputError e) {
              throw e;
            }
            Object referenceObject = itemVector.get( j );
            // next, check to see that object at j is correct class, if not, throw an error
            try {
              checkClass( referenceObject, "Qscs", j );
            } 
            catch (InputError e) {
              throw e;
            }
            // now look up data required to subsititute for reference
            qscs.setReference1( tokens[3] );
            tokens[3] = (((Qscs) referenceObject).getSumCNA()) + "";
          }

          // run data and store results within Qscs object
          try {
            qscs.checkAndRunData( tokens );
          } 
          catch (Exception e) {
            throw new InputError( "input error in Qscs\n" + e.getMessage() );
          }
          itemVector.add( qscs );

          // content for "Channel" lines
        } else if (methodName.equals( "Channel" )) {
          Trap trap = new Trap();

          // Insert reference and value to substitute for reference
          if (!Character.isDigit( tokens[1].charAt( 0 ))) {
            tokens[1] = tokens[1].replace( ' ', '_' );
            boolean isQcia = false;

            // check to make sure reference is valid, throw an error if not, otherwise get its index
            int j;
            try {
              j = findReference( tokens[1] );
            } 
            catch (InputError e) {
              throw e;
            }
            Object referenceObject = itemVector.get( j );
            // next, check to see that object at j is correct class, if not, throw an error
            try {
              // A flow reference may name either a Qscs or a Qcia row. Qscs is tried first. When
              // both checks fail, only the Qcia check's error is reported.
              checkClass( referenceObject, "Qscs", j );
            } 
            catch (InputError e) {
              try {
                checkClass( referenceObject, "Qcia", j );
                isQcia = true;
              } 
              catch (InputError e1) {
                throw e1;
              }
            }
            // now look up data required to subsititute for reference
            trap.setReference1( tokens[1] );
            double q = 0;
            // Qcia supplies its flow through getQ, Qscs through getq.
            if (isQcia)
              q = ((Qcia) referenceObject).getQ();
            else
              q = ((Qscs) referenceObject).getq();
            tokens[1] = q + "";
          }

          // run data and store results within Trap object            
          try {
            trap.checkAndRunData( tokens );
          } 
          catch (Exception e) {
            throw new InputError( "input error in Channel\n" + e.getMessage() );
          }
          itemVector.add( trap );

          // content for "Pipe" lines
        } else if (methodName.equals( "Pipe" )) {
          Pipe pipe = new Pipe();

          // Insert reference and value to substitute for reference
          if (!Character.isDigit( tokens[1].charAt( 0 ))) {
            tokens[1] = tokens[1].replace( ' ', '_' );
            boolean isQcia = false;

            // check to make sure reference is valid, throw an error if not, otherwise get its index
            int j;
            try {
              j = findReference( tokens[1] );
            } 
            catch (InputError e) {
              throw e;
            }
            Object referenceObject = itemVector.get( j );
            // next, check to see that object at j is correct class, if not, throw an error
            try {
              checkClass( referenceObject, "Qscs", j );
            } 
            catch (InputError e) {
              try {
                checkClass( referenceObject, "Qcia", j );
                isQcia = true;
              } 
              catch (InputError e1) {
                throw e1;
              }
            }
            // now look up data required to subsititute for reference
            pipe.setReference1( tokens[1] );
            double q = 0;
            if (isQcia)
              q = ((Qcia) referenceObject).getQ();
            else
              q = ((Qscs) referenceObject).getq();
            tokens[1] = q + "";
          }

          // run data and store results within Pipe object            
          try {
            pipe.checkAndRunData( tokens );
          } 
          catch (Exception e) {
            throw new InputError( "input error in Pipe\n" + e.getMessage() );
          }
          itemVector.add( pipe );

          // content for "Culvert" lines
        } else if (methodName.equals( "Culvert" )) {
          Culvert culvert = new Culvert();

          // Insert reference and value to substitute for reference
          if (!Character.isDigit( tokens[1].charAt( 0 ))) {
            tokens[1] = tokens[1].replace( ' ', '_' );
            boolean isQcia = false;

            // check to make sure reference is valid, throw an error if not, otherwise get its index
            int j;
            try {
              j = findReference( tokens[1] );
            } 
            catch (InputError e) {
              throw e;
            }
            Object referenceObject = itemVector.get( j );
            // next, check to see that object at j is correct class, if not, throw an error
            try {
              checkClass( referenceObject, "Qscs", j );
            } 
            catch (InputError e) {
              try {
                checkClass( referenceObject, "Qcia", j );
                isQcia = true;
              } 
              catch (InputError e1) {
                throw e1;
              }
            }
            // now look up data required to subsititute for reference
            culvert.setReference1( tokens[1] );
            double q = 0;
            if (isQcia)
              q = ((Qcia) referenceObject).getQ();
            else
              q = ((Qscs) referenceObject).getq();
            tokens[1] = q + "";
          }

          // run data and store results within Culvert object            
          try {
            culvert.checkAndRunData( tokens );
          } 
          catch (Exception e) {
            throw new InputError( "input error in Culvert\n" + e.getMessage() );
          }
          itemVector.add( culvert );

          // content for "Curb" lines
        } else if (methodName.equals( "Curb" )) {
          Curb curb = new Curb();
          // check first reference (to InletOnGrade) and replace with its Qb
          if (!Character.isDigit( tokens[1].charAt( 0 ))) {
            tokens[1] = tokens[1].replace( ' ', '_' );

            // check to make sure reference is valid, throw
            // an error if not, otherwise get its index
            int j;
            try {
              j = findReference( tokens[1] );
            } 
            catch (InputError e) {
              throw e;
            }
            Object referenceObject = itemVector.get( j );
            // next, check to see that object at j is correct class
            // if not, throw an error
            try {
              // The first Curb reference must be an InletOnGrade row and is replaced by its Qb.
              // The second must be a Qcia row and is replaced by its Q.
              checkClass( referenceObject, "InletOnGrade", j );
            } 
            catch (InputError e) {
              throw e;
            }
            // now look up data required to subsititute for reference
            curb.setReference1( tokens[1] );
            double qb = (((InletOnGrade) referenceObject).getQb());
            tokens[1] = qb + "";
          }
          // check second reference (to Qcia) and replace with its Q
          if (!Character.isDigit( tokens[2].charAt( 0 ))) {
            tokens[2] = tokens[2].replace( ' ', '_' );

            // check to make sure reference is valid, throw
            // an error if not, otherwise get its index
            int j;
            try {
              j = findReference( tokens[2] );
            } 
            catch (InputError e) {
              throw e;
            }
            Object referenceObject = itemVector.get( j );
            // next, check to see that object at j is correct class
            // if not, throw an error
            try {
              checkClass( referenceObject, "Qcia", j );
            } 
            catch (InputError e) {
              throw e;
            }

            // now look up data required to subsititute for reference
            curb.setReference2( tokens[2] );
            double q = (((Qcia) referenceObject).getQ());
            tokens[2] = q + "";
          }
          // run data and store results within Curb object
          try {
            curb.checkAndRunData( tokens );
          } 
          catch (Exception e) {
            throw new InputError( "input error in Curb\n" + e.getMessage() );
          }
          itemVector.add( curb );

          // content for "InletOnGrade" lines
        } else if (methodName.equals( "InletOnGrade" )) {
          InletOnGrade grade = new InletOnGrade();
          // check reference to curb
          if (!Character.isDigit( tokens[1].charAt( 0 ))) {
            tokens[1] = tokens[1].replace( ' ', '_' );
            // check to make sure reference is valid, throw
            // an error if not, otherwise get its index
            int j;
            try {
              j = findReference( tokens[1] );
            } 
            catch (InputError e) {
              throw e;
            }
            Object referenceObject = itemVector.get( j );
            // next, check to see that object at j is correct class, if not, throw an error
            try {
              checkClass( referenceObject, "Curb", j );
            } 
            catch (InputError e) {
              throw e;
            }

            // now look up data required to subsititute for reference
            // store reference rather than value
            grade.setReference1( tokens[1] );
            // The Curb object itself is handed over rather than a number, so the inlet works from
            // the curb as computed at this point.
            grade.setCurb( (Curb) referenceObject );
          }

          // run data and store results within InletOnGrade object
          try {
            grade.checkAndRunData( tokens );
          } 
          catch (Exception e) {
            throw new InputError( "input error in InletOnGrade\n" + e.getMessage() );
          }
          itemVector.add( grade );

          // content for "InletInSump" lines
        } else if (methodName.equals( "InletInSump" )) {
          InletInSump sump = new InletInSump();
          // check reference to first curb
          if (!Character.isDigit( tokens[1].charAt( 0 ))) {
            tokens[1] = tokens[1].replace( ' ', '_' );
            // check to make sure reference is valid, throw
            // an error if not, otherwise get its index
            int j;
            try {
              j = findReference( tokens[1] );
            } 
            catch (InputError e) {
              throw e;
            }
            Object referenceObject = itemVector.get( j );
            // next, check to see that object at j is correct class, if not, throw an error
            try {
              checkClass( referenceObject, "Curb", j );
            } 
            catch (InputError e) {
              throw e;
            }

            // now look up data required to subsititute for reference
            // store reference rather than value
            sump.setReference1( tokens[1] );
            // Both sump references must be Curb rows and are passed as objects, not values.
            sump.setCurb1( (Curb) referenceObject );
          }
          // check reference to second curb
          if (!Character.isDigit( tokens[2].charAt( 0 ))) {
            tokens[2] = tokens[2].replace( ' ', '_' );
            // check to make sure reference is valid, throw
            // an error if not, otherwise get its index
            int j;
            try {
              j = findReference( tokens[2] );
            } 
            catch (InputError e) {
              throw e;
            }
            Object referenceObject = itemVector.get( j );
            // next, check to see that object at j is correct class, if not, throw an error
            try {
              checkClass( referenceObject, "Curb", j );
            } 
            catch (InputError e) {
              throw e;
            }

            // now look up data required to subsititute for reference
            // store reference rather than value
            sump.setReference2( tokens[2] );
            sump.setCurb2( (Curb) referenceObject );
          }

          // run data and store results within InletInSump object
          try {
            sump.checkAndRunData( tokens );
          } 
          catch (Exception e) {
            throw new InputError( "input error in InletInSump\n" + e.getMessage() );
          }
          itemVector.add( sump );
        }
      }
  }

  /**
   * Builds the printout that read() parses back. It also replaces itemVector with the reordered
   * list, so after this call itemVector is in printed order, not input order.
   */
  public Vector getOutputVector() {
    Vector vector = new Vector();

    // add table heading
    vector.add( "ChannelFlow printout" );
    // add table title (on next line)
    vector.add( "Project title: " + getTitle() );
    // add IDF file name or constant line
    vector.add( "IDF file or const: " + getIdfFileName() );
    // add output header
    vector.add( "[row references are given in brackets]" );

    // re-order rows by type
    int k, i;
    String previousMethodName = new String();

    // move Qcia and Qscs rows first
    Vector newItemVector = new Vector();
    for (i = 0; i < itemVector.size(); i++) {
      if (itemVector.get( i ).getClass().getName().equals( "Qcia" ))
        newItemVector.add( itemVector.get( i ) );
    }
    for (i = 0; i < itemVector.size(); i++) {
      if (itemVector.get( i ).getClass().getName().equals( "Qscs" ))
        newItemVector.add( itemVector.get( i ) );
    }

    // now process all Trap rows
    for (k = 0; k < itemVector.size(); k++) {
      if (itemVector.get( k ).getClass().getName().equals( "Trap" ))
        newItemVector.add( itemVector.get( k ) );
    }

    // now process all Pipe rows
    for (k = 0; k < itemVector.size(); k++) {
      if (itemVector.get( k ).getClass().getName().equals( "Pipe" ))
        newItemVector.add( itemVector.get( k ) );
    }

    // now process all Culvert rows
    for (k = 0; k < itemVector.size(); k++) {
      if (itemVector.get( k ).getClass().getName().equals( "Culvert" ))
        newItemVector.add( itemVector.get( k ) );
    }

    // put curbs without added Q next
    for (i = 0; i < itemVector.size(); i++) {
      if (itemVector.get( i ).getClass().getName().equals( "Curb" ) &&
          ((Curb) itemVector.get( i )).getAddedQ() == 0) {
        newItemVector.add( itemVector.get( i ) );
      }
    }

    // then inlets on grade and curbs with added Q
    for (i = 0; i < itemVector.size(); i++) {
      if (itemVector.get( i ).getClass().getName().equals( "InletOnGrade" ) ||
          (itemVector.get( i ).getClass().getName().equals( "Curb" ) && ((Curb) itemVector.get( i )).getAddedQ() > 0))
        newItemVector.add( itemVector.get( i ) );
    }

    // last add InletInSump
    for (i = 0; i < itemVector.size(); i++) {
      if (itemVector.get( i ).getClass().getName().equals( "InletInSump" )) {
        newItemVector.add( itemVector.get( i ) );
      }
    }

    // reset itemVector to ordered vector
    itemVector = newItemVector;

    // construct lines, one for each itemVector element
    CfType cfObject;
    for (i = 0; i < itemVector.size(); i++) {
      cfObject = (CfType) itemVector.get( i );
      // References print as [ref1,ref2], with "_" for none. read() finds them by token position
      // after splitting on space, '[', ',' and ']', at 10 and 11 for Qcia. Example: a Qcia row
      // with only a first reference R1 ends in " [R1,_]". Changing the column count of
      // getOutputLine moves these positions.
      String outStr = "[";
      // open square bracket
      if (cfObject.getReference1().equals( "" ))
        outStr = outStr + "_,";
      else
        outStr = outStr + cfObject.getReference1() + ",";

      // check for reference 2, add if needed
      if (!cfObject.getReference2().equals( "" ))
        outStr = outStr + cfObject.getReference2() + "]";
      // if no reference, add close square bracket
      else
        outStr = outStr + "_]";

      // add a header whenever the row type changes
      String methodName = cfObject.getClass().getName();
      if (methodName.equals( "Qcia" ) && !previousMethodName.equals( "Qcia" )) {
        // The "\r\n" prefix writes a blank line before each header. read() ends a block at the
        // first blank line, so this line separates one type's rows from the next. read()
        // recognizes a block only by a line that starts with " __" and contains the type name, so
        // headers need that form.
        vector.add( "\r\n" + Qcia.getOutputHeader() );
      } else if (methodName.equals( "Qscs" ) && !previousMethodName.equals( "Qscs" )) {
        vector.add( "\r\n" + Qscs.getOutputHeader() );
      } else if (methodName.equals( "Trap" ) && !previousMethodName.equals( "Trap" )) {
        vector.add( "\r\n" + Trap.getOutputHeader() );
      } else if (methodName.equals( "Pipe" ) && !previousMethodName.equals( "Pipe" )) {
        vector.add( "\r\n" + Pipe.getOutputHeader() );
      } else if (methodName.equals( "Culvert" ) && !previousMethodName.equals( "Culvert" )) {
        vector.add( "\r\n" + Culvert.getOutputHeader() );
      } else if (methodName.equals( "Curb" ) && !previousMethodName.equals( "Curb" )) {
        vector.add( "\r\n" + Curb.getOutputHeader() );
      } else if (methodName.equals( "InletOnGrade" ) && !previousMethodName.equals( "InletOnGrade" )) {
        vector.add( "\r\n" + InletOnGrade.getOutputHeader() );
      } else if (methodName.equals( "InletInSump" ) && !previousMethodName.equals( "InletInSump" )) {
        vector.add( "\r\n" + InletInSump.getOutputHeader() );
      }
      // The warning text follows the bracket, so it adds tokens after the references without
      // shifting their positions. If the warning contains "Error", read() drops the whole row.
      vector.add( cfObject.getOutputLine() + " " + outStr +
          cfObject.getWarningStr() );
      previousMethodName = methodName;
    }

    // add the computation date
    vector.add( "\r\nComputation Date: " + Ns.dateString() );

    return vector;
  }

  // read a vector of strings from text file
  public void read( TextFile textFile ) throws InputError {
    String line;
    Vector inVector = new Vector();
    Vector tokens = new Vector();

    do {
      try {
        line = textFile.readln();
        // The title and IDF lines must come in this order so they land at entries 0 and 1. The
        // text after ": " is kept, e.g. "IDF file or const: 2.5" gives "2.5". indexOf matches
        // these labels anywhere in the line.
        if (line.indexOf( "Project title:" ) >= 0)
          inVector.add( line.substring( line.indexOf( ':' ) + 2 ) );
        else if (line.indexOf( "IDF file or const:" ) >= 0)
          inVector.add( line.substring( line.indexOf( ':' ) + 2 ) );
        else if (line.indexOf( " __" ) == 0) {

          // content for Qcia lines
          if (line.indexOf( " Qcia" ) >= 0) {
            do {
              line = textFile.readln();
              // error lines are skipped, a blank line ends the block
              if (line.length() > 0 && line.indexOf( "Error" ) < 0) {
                tokens = Ns.getTokens( line, " [,]" );

                String[] data = new String[7];
                data[0] = ((String) tokens.get( 0 )); // ID
                data[1] = ((String) tokens.get( 1 )); // A
                data[2] = ((String) tokens.get( 2 )); // C
                // replace reference1 with CA  (if no ref, set to the first +CA)
                if (!((String) tokens.get( 10 )).equals( "_" ))
                  data[3] = ((String) tokens.get( 10 ));
                else
                  data[3] = ((String) tokens.get( 4 )); // first +CA
                // replace reference2 with CA  (if no ref, set to the second +CA)
                if (!((String) tokens.get( 11 )).equals( "_" ))
                  data[4] = ((String) tokens.get( 11 ));
                else
                  data[4] = ((String) tokens.get( 5 ));
                data[5] = ((String) tokens.get( 7 )); // tc
                data[6] = ((String) tokens.get( 8 )); // I
                inVector.add( "Qcia" );
                inVector.add( data );
              }
            } while (line.length() > 0);

            // content for Qscs lines
          } else if (line.indexOf( " Qscs" ) >= 0) {
            do {
              line = textFile.readln();
              // error lines are skipped, a blank line ends the block
              if (line.length() > 0 && line.indexOf( "Error" ) < 0) {
                tokens = Ns.getTokens( line, " [,]" );  // extract strings separated by [,]

                String[] data = new String[6];
                data[0] = ((String) tokens.get( 0 ));
                data[1] = ((String) tokens.get( 1 ));
                data[2] = ((String) tokens.get( 2 )); 
                // replace reference1 with CNA  (if no ref, set to area*C)
                if (!((String) tokens.get( 13 )).equals( "_" ))
                  data[3] = ((String) tokens.get( 13 ));
                else
                  data[3] = ((String) tokens.get( 4 ));
                data[4] = ((String) tokens.get( 6 ));
                data[5] = ((String) tokens.get( 7 ));

                inVector.add( "Qscs" );
                inVector.add( data );
              }
            } while (line.length() > 0);

            // content for "Curb" lines
          } else if (line.indexOf( " Curb" ) >= 0) {
            do {
              line = textFile.readln();
              // error lines are skipped, a blank line ends the block
              if (line.length() > 0 && line.indexOf( "Error" ) < 0) {
                tokens = Ns.getTokens( line, " [,]" );  // extract strings separated by [,]

                String[] data = new String[9];
                data[0] = ((String) tokens.get( 0 ));     // ID
                // replace reference1 with Qb  (if no ref, set to value1)
                if (!((String) tokens.get( 15 )).equals( "_" ))
                  data[1] = ((String) tokens.get( 15 ));
                else
                  data[1] = ((String) tokens.get( 1 ));
                // replace reference2 with Qa  (if no ref, set to value2)
                if (!((String) tokens.get( 16 )).equals( "_" ))
                  data[2] = ((String) tokens.get( 16 ));
                else
                  data[2] = ((String) tokens.get( 2 ));
                data[3] = ((String) tokens.get( 4 ));     // S
                data[4] = ((String) tokens.get( 5 ));     // n
                data[5] = ((String) tokens.get( 9 ));     // W
                data[6] = ((String) tokens.get( 11 ));    // Sw
                data[7] = ((String) tokens.get( 6 ));     // Sx
                data[8] = ((String) tokens.get( 14 ));    // lw

                inVector.add( "Curb" );
                inVector.add( data );
              }
            } while (line.length() > 0);

            // content for "InletOnGrade" lines
          } else if (line.indexOf( " InletOnGrade" ) >= 0) {
            do {
              line = textFile.readln();
              // error lines are skipped, a blank line ends the block
              if (line.length() > 0 && line.indexOf( "Error" ) < 0) {
                tokens = Ns.getTokens( line, " [,]" );  // extract strings separated by [,]

                String[] data = new String[4];
                data[0] = ((String) tokens.get( 0 ));  // ID
                data[1] = ((String) tokens.get( 11 )); // Curb
                data[2] = ((String) tokens.get( 7 ));  // L
                data[3] = ((String) tokens.get( 2 ));  // al

                inVector.add( "InletOnGrade" );
                inVector.add( data );
              }
            } while (line.length() > 0);

            // content for "InletInSump" lines
          } else if (line.indexOf( " InletInSump" ) >= 0) {
            do {
              line = textFile.readln();
              // error lines are skipped, a blank line ends the block
              if (line.length() > 0 && line.indexOf( "Error" ) < 0) {
                tokens = Ns.getTokens( line, " [,]" );  // extract strings separated by [,]

                String[] data = new String[7];
                data[0] = ((String) tokens.get( 0 ));  //ID
                data[1] = ((String) tokens.get( 12 )); // Curb
                data[2] = ((String) tokens.get( 13 )); // Curb
                data[3] = ((String) tokens.get( 2 ));  // L
                data[4] = ((String) tokens.get( 8 ));  // al
                data[5] = ((String) tokens.get( 6 ));  // h
                data[6] = ((String) tokens.get( 10 )); // angle

                inVector.add( "InletInSump" );
                inVector.add( data );
              }
            } while (line.length() > 0);

            // content for "Channel" lines
          } else if (line.indexOf( " Channel" ) >= 0) {
            do {
              line = textFile.readln();
              // error lines are skipped, a blank line ends the block
              if (line.length() > 0 && line.indexOf( "Error" ) < 0) {
                tokens = Ns.getTokens( line, " [,]" );  // extract strings separated by [,]

                String[] data = new String[8];
                data[0] = ((String) tokens.get( 0 ));
                // replace reference1 with Q  (if no ref, set to value)
                if (!((String) tokens.get( 11 )).equals( "_" ))
                  data[1] = ((String) tokens.get( 11 ));
                else
                  data[1] = ((String) tokens.get( 1 ));
                data[2] = ((String) tokens.get( 2 ));
                data[3] = ((String) tokens.get( 3 ));
                data[4] = ((String) tokens.get( 4 ));
                data[5] = ((String) tokens.get( 5 ));
                data[6] = ((String) tokens.get( 6 ));
                data[7] = ((String) tokens.get( 7 ));

                inVector.add( "Channel" );
                inVector.add( data );
              }
            } while (line.length() > 0);

            // content for "Pipe" lines
          } else if (line.indexOf( " Pipe" ) >= 0) {
            do {
              line = textFile.readln();
              // error lines are skipped, a blank line ends the block
              if (line.length() > 0 && line.indexOf( "Error" ) < 0) {
                tokens = Ns.getTokens( line, " [,]" );  // extract strings separated by [,]

                String[] data = new String[9];
                data[0] = ((String) tokens.get( 0 ));
                // replace reference1 with Q  (if no ref, set to value)
                if (!((String) tokens.get( 16 )).equals( "_" ))
                  data[1] = ((String) tokens.get( 16 ));
                else
                  data[1] = ((String) tokens.get( 1 ));
                data[2] = ((String) tokens.get( 2 ));
                data[3] = ((String) tokens.get( 3 ));
                data[4] = ((String) tokens.get( 4 ));
                data[5] = ((String) tokens.get( 5 ));
                data[6] = ((String) tokens.get( 6 ));
                data[7] = ((String) tokens.get( 7 ));
                data[8] = ((String) tokens.get( 8 ));

                inVector.add( "Pipe" );
                inVector.add( data );
              }
            } while (line.length() > 0);

            // content for "Culvert" lines
          } else if (line.indexOf( " Culvert" ) >= 0) {
            do {
              line = textFile.readln();
              // error lines are skipped, a blank line ends the block
              if (line.length() > 0 && line.indexOf( "Error" ) < 0) {
                tokens = Ns.getTokens( line, " [,]" );  // extract strings separated by [,]

                String[] data = new String[12];
                data[0] = ((String) tokens.get( 0 ));
                // replace reference1 with Q  (if no ref, set to value)
                if (!((String) tokens.get( 16 )).equals( "_" ))
                  data[1] = ((String) tokens.get( 16 ));
                else
                  data[1] = ((String) tokens.get( 1 ));
                data[2] = ((String) tokens.get( 2 ));
                data[3] = ((String) tokens.get( 3 ));
                data[4] = ((String) tokens.get( 4 ));
                data[5] = ((String) tokens.get( 5 ));
                data[6] = ((String) tokens.get( 6 ));
                data[7] = ((String) tokens.get( 7 ));
                data[8] = ((String) tokens.get( 8 ));
                data[9] = ((String) tokens.get( 9 ));
                data[10] = ((String) tokens.get( 10 ));
                data[11] = ((String) tokens.get( 12 ));

                inVector.add( "Culvert" );
                inVector.add( data );
              }
            } while (line.length() > 0);
          }
        }
      } 
      catch (Exception e) {
        // Missing tokens, a bad cast or any read failure are all reported as this one InputError.
        throw new InputError( "error reading channelflow table\n" + e.getMessage() );
      }
    } while (line.indexOf( "Computation Date: " ) < 0);
    setDataVector( inVector );
  }
}
