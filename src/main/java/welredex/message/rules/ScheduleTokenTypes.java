package welredex.message.rules;

interface ScheduleTokenTypes extends TokenTypes {

    // Scheduler tokens.
    int COMMA = 4;
    // ,
    int LBRAC = COMMA + 1;
    // (
    int RBRAC = LBRAC + 1;
    // )
    int COLON = RBRAC + 1;
    // *
    int AUTOMATIC = COLON + 1;
    // AUTOMATIC.
    int ONDEMAND = AUTOMATIC + 1;
    // ONDEMAND.
    int EVERY = ONDEMAND + 1;        // Every.
    int ON = EVERY + 1;              // On.
    int BETWEEN = ON + 1;            // Between.
    int AND = BETWEEN + 1;           // And.
    int STARTING = AND + 1;          // Starting.
    int DATE = STARTING + 1;         // Date.
    int TIME = DATE + 1;             // Time.
    int HOURS = TIME + 1;
    // Hours.
    int MINUTES = HOURS + 1;         // Minutes.
    int SECONDS = MINUTES + 1;       // Seconds.
    int EVERYDAY = SECONDS + 1;      // Every day.
} // End of ScheduleTokenTypes.
