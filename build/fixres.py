"""Rewrites an unpacked library's res folder where Debian's aapt (API 29) rejects it: drops -v30 and
newer folders, inlines material's macros, writes <id> as <item type="id">, a percent dimen as a
fraction, @id/ outside values as @+id/, and drops android:lStar, duplicates and the format of
android: attrs in declare-styleable (libr.py points the lStar index at the local lStar)."""
import os, re, shutil, sys

res = sys.argv[1]
for d in os.listdir(res):
    m = re.search(r'-v(\d+)', d)
    if m and int(m.group(1)) >= 30:
        shutil.rmtree(os.path.join(res, d))

files = [os.path.join(r, f) for r, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
macros = {}
for f in files:
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f).read()):
        macros[name] = value.strip()

def styleable(m):
    seen, out = set(), []
    for a in re.findall(r'<attr\b[^>]*?/>|<attr\b.*?</attr>', m.group(2), re.S):
        name = re.search(r'name="([^"]+)"', a).group(1)
        if name in seen or name == 'android:lStar':
            continue
        seen.add(name)
        out.append(re.sub(r'\s*format="[^"]*"', '', a) if name.startswith('android:') else a)
    return m.group(1) + ''.join(out) + '</declare-styleable>'

for f in files:
    text = old = open(f).read()
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
    if os.path.basename(os.path.dirname(f)).startswith('values'):
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
        text = re.sub(r'(<declare-styleable[^>]*[^/]>)(.*?)</declare-styleable>', styleable, text, flags=re.S)
    else:
        text = text.replace('"@id/', '"@+id/')
    if text != old:
        open(f, 'w').write(text)
