/*
 * Holds shared position and size values and a self index, which stays -1 until setSelf is called.
 */
package Obronor;

class pageCom {
    public common               cm;
    public int  wx      = 0,
                wy      = 0,
                wsx     = 0,
                wsy     = 0,

                self    = -1;
    public pageCom( common cm ){
        this.cm = cm;
    }
    public void setSelf (int num){ this.self = num; }
}
