package crazy.twopicsonewordguess.pictwoword.game.studios.bean.puzzle;

import v5.b_2;

/**
 * Its only field has no setter, so getPicToGame returns null unless the field is filled from
 * outside.
 */
public class PuzzleBean{

	@b_2("PicToGame")
	private PicToGame picToGame;

	public PicToGame getPicToGame(){
		return picToGame;
	}

	@Override
 	public String toString(){
		return 
			"PuzzleBean{" + 
			"picToGame = '" + picToGame + '\'' + 
			"}";
		}
}
