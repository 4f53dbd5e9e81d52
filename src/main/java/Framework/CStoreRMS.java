/*
 * Persists the high score as a decimal string in record 1 of a record store. LoadDefault writes 0
 * when the store is empty. saveData overwrites record 1 when exactly one record exists and adds a
 * record otherwise. readRecords returns the stored text. Each method opens the store and closes it
 * in finally.
 */
package Framework;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class CStoreRMS {
	
    public static RecordStore rs = null; 
    public static final int ID_MAX_SCORE = 0;

    private static int REC_MAX_SCORE;
	private static int REC_ID_CUR_LEVEL_IN_PACK;
	private static int REC_ID_SOUND_OPTIONS;
    
    public static byte[] toByte(int _data)
    {
    	// The number is stored as text: 250 becomes the bytes of "250", and readRecords hands back
    	// that string.
    	return String.valueOf(_data).getBytes();
    }

    public static void LoadDefault(String recordStoreName) throws RecordStoreException {
    	
        rs = RecordStore.openRecordStore(recordStoreName, true);
        try
        {
            if(rs.getNumRecords() == 0)   /*trong lan dau tien se dc nhap vao*/
            {
                // saveData reopens the store that is already open here. MIDP counts opens, so the
                // store stays open until both closeRecordStore calls run.
                saveData("FlappyBird",ID_MAX_SCORE,toByte(0));


            }
        }
        finally
        {
            rs.closeRecordStore();
        }

    
}
	
    public static void saveData(String recordStoreName,int _id,byte[] content) throws RecordStoreException {
    	
        rs = RecordStore.openRecordStore(recordStoreName, true);	
        try
        {
            // Record IDs start at 1, so with one record the score lives in record 1. An empty
            // store gets a new record, whose ID goes to REC_MAX_SCORE. An unknown _id writes
            // nothing.
            if(rs.getNumRecords() == 1)
            {
                switch (_id)
                {
                	
                    case ID_MAX_SCORE:
                    {
                        rs.setRecord(1, content, 0, content.length);
                        break;
                    }
                }
            }
            else
            {                
                switch (_id)
                {                	                   
                    case ID_MAX_SCORE:
                    {
                        REC_MAX_SCORE = rs.addRecord(content, 0, content.length);
                        break;
                    }
                }
            }
        }
        finally
        {
            rs.closeRecordStore();
        }

    }
    public static String readRecords(int Id) throws RecordStoreException {

        rs = RecordStore.openRecordStore("FlappyBird", true);
        try
        {
            if(rs.getNumRecords() != 0)
            {
                switch (Id)
                {
                    case ID_MAX_SCORE:
                        // The score is taken to be record 1, the first record ever added.
                        return new String(rs.getRecord(1));
                    default:
                        return null;
                }
            }
            // An empty store yields the string "1", not null.
            return String.valueOf(1);
        }
        finally
        {
            rs.closeRecordStore();
        }
    }
    
    
}
