/*
 * Holds the grid state and advances it in fixed time steps. The constructor, and each reach of the
 * red tide, drop the five obstacles and the target on random cells that the wake does not cover;
 * obstacles may share a cell with each other, and only the red tide is checked against them.
 * update adds up frame time and, for each step, moves the wake and then asks it for a collision.
 * It then checks the bow: an obstacle hit sets returnToBase, after which update does nothing, and
 * reaching the red tide scores and places everything again.
 */
package com.dorvobex.navigationrules.flyby;

import java.util.Random;

/**
 * Game state for a 10 x 13 grid: the wake, five obstacles and one red tide target. update moves
 * the wake one cell per tick, a step of tick seconds.
 */
public class OpArea {
    /**
     * Positions index into area, with x in 0..9 and y in 0..12.
     */
    final static int OPAREA_WIDTH = 10;
    final static int OPAREA_HEIGHT = 13;
    /**
     * Points added for each red tide reached.
     */
    final static int SCORE_INCREMENT = 10;
    
    // speeds
    static float TICK_INITIAL = 0.5f;
    /**
     * Seconds taken off tick for each red tide, and added back for each collision the wake
     * reports.
     */
    static float TICK_DECREMENT = 0.05f;
    /**
     * tick is static, so the tick length carries over into a new OpArea. Only an obstacle hit
     * resets it to TICK_INITIAL.
     */
    static float tick = TICK_INITIAL;

    // objects
    public boolean returnToBase = false;     
    /**
     * Grows by SCORE_INCREMENT for each red tide and is never lowered here.
     */
    public int score = 0;
    /**
     * Its sections list holds the wake cells, with the bow at index 0.
     */
    public Wake wake;
    public Boat boat;
    public LCAC lcac;
    public Sail sail;
    public Ship ship;
    public Welldeck welldeck;
    public RedTide redTide;
    
    /**
     * Scratch occupancy map indexed [x][y]. Each place method rebuilds it from the wake alone, so
     * it never records obstacles.
     */
    boolean[][] area;
    Random random;
    /**
     * Seconds carried toward the next step, so time left over from one frame counts toward the
     * next.
     */
    float tickTime;

    public OpArea() {
        area = new boolean[OPAREA_WIDTH][OPAREA_HEIGHT];
        random = new Random();
        tickTime = 0;
        // The wake must exist before any place call, because each one reads its sections.
        wake = new Wake();
        
        placeBoat();
        placeLCAC();
        placeRedTide();
        placeSail();
        placeShip();
        placeWelldeck();

        // The red tide must not share a cell with an obstacle; the wake is short, so a free cell is found.
        while((boat.x == redTide.x && boat.y == redTide.y) || (lcac.x == redTide.x && lcac.y == redTide.y) || (sail.x == redTide.x && sail.y == redTide.y) || (ship.x == redTide.x && ship.y == redTide.y) || (welldeck.x == redTide.x && welldeck.y == redTide.y))
            placeRedTide();
    }
    
    /**
     * Finds a cell the wake does not cover, starting at a random cell and stepping x forward; at x
     * = 10 it moves to the next row, and past row 12 it goes back to row 0. Example: a start at
     * (9,12) that is covered by the wake moves on to (0,0). The scan ends only if some cell is
     * free.
     */
    private void placeBoat() {
        for(int x = 0; x < OPAREA_WIDTH; x++)
            for(int y = 0; y < OPAREA_HEIGHT; y++)
                area[x][y] = false;
        int len = wake.sections.size();
        for(int i = 0; i < len; i++) {
            Contact section = wake.sections.get(i);
            area[section.x][section.y] = true;
        }
        
        int boatX = random.nextInt(OPAREA_WIDTH);
        int boatY = random.nextInt(OPAREA_HEIGHT);
        
        while(area[boatX][boatY] == true) {
            boatX++;
            if(boatX >= OPAREA_WIDTH) {
                boatX = 0;
                boatY++;
                if(boatY >= OPAREA_HEIGHT)
                    boatY = 0;
            }
        }
        
        // The third argument is 0, 1 or 2, from nextInt(3).
        boat = new Boat(boatX, boatY, random.nextInt(3));
    }
    
    /**
     * Same scan as placeBoat, for the LCAC.
     */
    private void placeLCAC() {
        for(int x = 0; x < OPAREA_WIDTH; x++)
            for(int y = 0; y < OPAREA_HEIGHT; y++)
                area[x][y] = false;
        int len = wake.sections.size();
        for(int i = 0; i < len; i++) {
            Contact section = wake.sections.get(i);
            area[section.x][section.y] = true;
        }
        
        int lcacX = random.nextInt(OPAREA_WIDTH);
        int lcacY = random.nextInt(OPAREA_HEIGHT);
        
        while(area[lcacX][lcacY] == true) {
            lcacX++;
            if(lcacX >= OPAREA_WIDTH) {
                lcacX = 0;
                lcacY++;
                if(lcacY >= OPAREA_HEIGHT)
                    lcacY = 0;
            }
        }
        
        lcac = new LCAC(lcacX, lcacY, random.nextInt(3));
    }

    /**
     * Same scan as placeBoat, for the sail.
     */
    private void placeSail() {
        for(int x = 0; x < OPAREA_WIDTH; x++)
            for(int y = 0; y < OPAREA_HEIGHT; y++)
                area[x][y] = false;
        int len = wake.sections.size();
        for(int i = 0; i < len; i++) {
            Contact section = wake.sections.get(i);
            area[section.x][section.y] = true;
        }
        
        int sailX = random.nextInt(OPAREA_WIDTH);
        int sailY = random.nextInt(OPAREA_HEIGHT);
        
        while(area[sailX][sailY] == true) {
            sailX++;
            if(sailX >= OPAREA_WIDTH) {
                sailX = 0;
                sailY++;
                if(sailY >= OPAREA_HEIGHT)
                    sailY = 0;
            }
        }
        
        sail = new Sail(sailX, sailY, random.nextInt(3));
    }

    /**
     * Same scan as placeBoat, for the ship.
     */
    private void placeShip() {
        for(int x = 0; x < OPAREA_WIDTH; x++)
            for(int y = 0; y < OPAREA_HEIGHT; y++)
                area[x][y] = false;
        int len = wake.sections.size();
        for(int i = 0; i < len; i++) {
            Contact section = wake.sections.get(i);
            area[section.x][section.y] = true;
        }
        
        int shipX = random.nextInt(OPAREA_WIDTH);
        int shipY = random.nextInt(OPAREA_HEIGHT);
        
        while(area[shipX][shipY] == true) {
            shipX++;
            if(shipX >= OPAREA_WIDTH) {
                shipX = 0;
                shipY++;
                if(shipY >= OPAREA_HEIGHT)
                    shipY = 0;
            }
        }
        
        ship = new Ship(shipX, shipY, random.nextInt(3));
    }

    /**
     * Same scan as placeBoat, for the welldeck.
     */
    private void placeWelldeck() {
        for(int x = 0; x < OPAREA_WIDTH; x++)
            for(int y = 0; y < OPAREA_HEIGHT; y++)
                area[x][y] = false;
        int len = wake.sections.size();
        for(int i = 0; i < len; i++) {
            Contact section = wake.sections.get(i);
            area[section.x][section.y] = true;
        }
        
        int wellDeckX = random.nextInt(OPAREA_WIDTH);
        int wellDeckY = random.nextInt(OPAREA_HEIGHT);
        
        while(area[wellDeckX][wellDeckY] == true) {
            wellDeckX++;
            if(wellDeckX >= OPAREA_WIDTH) {
                wellDeckX = 0;
                wellDeckY++;
                if(wellDeckY >= OPAREA_HEIGHT)
                    wellDeckY = 0;
            }
        }
        
        welldeck = new Welldeck(wellDeckX, wellDeckY, random.nextInt(3));
    }

    /**
     * Same scan as placeBoat, but the variant is 0 or 1 from nextInt(2). Obstacles are not in
     * area, so the caller must check this cell against them.
     */
    private void placeRedTide() {
        for(int x = 0; x < OPAREA_WIDTH; x++)
            for(int y = 0; y < OPAREA_HEIGHT; y++)
                area[x][y] = false;
        int len = wake.sections.size();
        for(int i = 0; i < len; i++) {
            Contact section = wake.sections.get(i);
            area[section.x][section.y] = true;
        }
        
        int redTideX = random.nextInt(OPAREA_WIDTH);
        int redTideY = random.nextInt(OPAREA_HEIGHT);
        
        while(area[redTideX][redTideY] == true) {
            redTideX++;
            if(redTideX >= OPAREA_WIDTH) {
                redTideX = 0;
                redTideY++;
                if(redTideY >= OPAREA_HEIGHT)
                    redTideY = 0;
            }
        }
        
        redTide = new RedTide(redTideX, redTideY, random.nextInt(2));
    }
    
    /**
     * Does nothing once returnToBase is set. Example with tick at 0.5: frames of 0.3 s run no step
     * on the first frame, run one on the second frame (0.6 > 0.5) and leave 0.1 s over.
     */
    public void update(float deltaTime) {
        if(returnToBase)
            return;

        // Time accumulates, and one step runs per full tick. A long frame can run several steps.
        tickTime += deltaTime;
        while(tickTime > tick) {
            tickTime -= tick;

            // The wake moves before any check, so the tests below see the bow's new cell.
            wake.makeWay();
            // When checkCollision reports true, the tick grows by TICK_DECREMENT and the rest of
            // the frame is skipped.
            if(wake.checkCollision()) {
                tick += TICK_DECREMENT;
                return;
            }

            // Only the bow is tested against the obstacles and the red tide.
            Contact bow = wake.sections.get(0);
            if((bow.x == boat.x && bow.y == boat.y) || (bow.x == lcac.x && bow.y == lcac.y) || (bow.x == sail.x && bow.y == sail.y) || (bow.x == ship.x && bow.y == ship.y) || (bow.x == welldeck.x && bow.y == welldeck.y)) {
                if(Settings.soundEnabled)
                    Assets.plowIn.play(1);
                // The return skips any steps still owed for this frame.
                tick = TICK_INITIAL;
                returnToBase = true;
                return;
            } else if((bow.x == redTide.x && bow.y == redTide.y) || (wake.sections.size() == OPAREA_WIDTH * OPAREA_HEIGHT)) {
                if(Settings.soundEnabled)
                    Assets.overHump.play(1);
                score += SCORE_INCREMENT;
                wake.overHump();
            
                // Keeps tick above zero, since a zero tick would never end the while loop. From
                // 0.5 in steps of 0.05, it stops at about 0.05.
                if(tick - TICK_DECREMENT > 0)
                    tick -= TICK_DECREMENT;

                // After each score, every obstacle and the red tide move to new cells that the
                // wake does not cover.
                placeBoat();
                placeLCAC();
                placeSail();
                placeShip();
                placeWelldeck();
                placeRedTide();

                // The red tide must not share a cell with an obstacle, so it is placed again until it
                // does not.
                while((boat.x == redTide.x && boat.y == redTide.y) || (lcac.x == redTide.x && lcac.y == redTide.y) || (sail.x == redTide.x && sail.y == redTide.y) || (ship.x == redTide.x && ship.y == redTide.y) || (welldeck.x == redTide.x && welldeck.y == redTide.y))
                    placeRedTide();
            }
        }
    }
}
