// Watermark texture. vChangeType 1 tints the texel colour with vChangeColor and keeps its alpha;
// any other value draws the texture as it is.
precision mediump float;
varying vec2 v_TexCoord;
uniform sampler2D sTexture;
uniform int vChangeType;
uniform vec3 vChangeColor;

void main() {
    vec4 color = texture2D(sTexture, v_TexCoord);
    if (vChangeType == 1) {
        color = vec4(vChangeColor, color.a);
    }
    gl_FragColor = color;
}
